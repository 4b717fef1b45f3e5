/*
 * Grid row carrying the list of entries for the sorting header.
 */
package app.gridcontainer

import sorting.header.SortingHeaderItemData

data class GridContainerSortingHeaderData(val list: List<SortingHeaderItemData>) : GridContainerData()
