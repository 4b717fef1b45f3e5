package briredex;

import com.google.android.exoplayer2.util.NonNullApi;

/**
 * This package-private marker declares no members and exists only to carry NonNullApi.
 */
@NonNullApi
interface UnstableUiMarker {
}
