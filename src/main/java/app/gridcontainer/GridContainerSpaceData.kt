package app.gridcontainer

import ui.space.SpaceSize

/**
 * Row data for an empty spacer of the given size.
 */
data class GridContainerSpaceData(val spaceSize: SpaceSize): GridContainerData()
