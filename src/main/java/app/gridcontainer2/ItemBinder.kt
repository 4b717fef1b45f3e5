/*
 * Contract for row holders that render one grid container item.
 */
package app.gridcontainer2

import app.gridcontainer.GridContainerData

interface ItemBinder {
    fun bind(item: GridContainerData)
}
