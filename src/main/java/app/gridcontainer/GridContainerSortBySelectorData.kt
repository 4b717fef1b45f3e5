/*
 * Grid row carrying the title for the sort-by selector.
 */
package app.gridcontainer

data class GridContainerSortBySelectorData(val title: String) : GridContainerData()
