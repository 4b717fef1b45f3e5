package flac2;

import ne.l0_2;

/**
 * Declares no members. It exists only to carry its annotation.
 */
@l0_2
interface FlacMarker {}
