package evdazo

import app.spacing.SpaceSize

/**
 * A list section that adds empty space of the given size.
 */
data class EvdaZoSpaceData(val spaceSize: SpaceSize) : Section()
