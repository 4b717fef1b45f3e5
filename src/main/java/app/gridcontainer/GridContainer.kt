/*
 * Grid row wrapping one DefaultContainerData, shown by a Container holder.
 */
package app.gridcontainer

import app.artist.container.DefaultContainerData

data class GridContainer(val containerData: DefaultContainerData) : GridContainerData()
