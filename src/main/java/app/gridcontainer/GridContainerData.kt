/*
 * Sealed base of the grid rows. Because it is sealed, the when in getViewType needs no else, so a
 * new subclass needs its own branch and view type.
 */
package app.gridcontainer

sealed class GridContainerData() {
    fun getViewType(): GridContainerViewType {
        return when (this) {
            is GridContainerSortBySelectorData -> GridContainerViewType.SortBySelector
            is GridContainerSortingHeaderData -> GridContainerViewType.SortingHeader
            is GridContainer -> GridContainerViewType.Container
            is GridContainerSpaceData -> GridContainerViewType.Space
        }
    }
}
