package flac;

import com.google.android.exoplayer2.util.NonNullApi;

/** Empty marker annotated with {@link NonNullApi}. */
@NonNullApi
interface FlacKeepMarker {}
