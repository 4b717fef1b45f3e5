package briredex;

import ne.l0_2;

/**
 * This package-private marker declares no members and exists only to carry l0_2.
 */
@l0_2
interface UnstableUiMarker {
}
