package flac;

import ne.l0_2;

/** Empty marker annotated with {@link l0_2}. */
@l0_2
interface FlacKeepMarker {}
