package app.span;

import ne.l0_2;

/**
 * Marker interface with no members; only its annotation gives it meaning.
 */
@l0_2
interface ViewEntryPoint {}
