/*
 * Grid row that adds blank space of the given SpaceSize.
 */
package app.gridcontainer

import app.home.section2.SpaceSize

data class GridContainerSpaceData(val spaceSize: SpaceSize): GridContainerData()
