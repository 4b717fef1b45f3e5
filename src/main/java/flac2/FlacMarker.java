/*
 * Empty package-private interface that carries only the NonNullApi annotation.
 */
package flac2;

import com.google.android.exoplayer2.util.NonNullApi;

@NonNullApi
interface FlacMarker {}
