package app.model.metadata;

import com.google.android.exoplayer2.util.NonNullApi;

/** Internal marker interface for the metadata package. */
@NonNullApi
interface MetadataMarker {
}
