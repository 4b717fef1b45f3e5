package app.media.seekable;

import com.google.android.exoplayer2.util.NonNullApi;

/** Marker interface. */
@NonNullApi
/* package */ interface MediaSourceMarker {}
