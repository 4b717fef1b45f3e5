package player.seek;

import ne.l0_2;

/**
 * Empty marker interface carrying only the l0_2 annotation.
 */
@l0_2
interface SeekMapMarker {}
