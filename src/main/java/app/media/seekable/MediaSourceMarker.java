package app.media.seekable;

import ne.l0_2;

/** Marker interface. */
@l0_2
/* package */ interface MediaSourceMarker {}
