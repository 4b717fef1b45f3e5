/*
 * Row kinds; the adapter uses each ordinal as the RecyclerView view type.
 */
package app.gridcontainer

enum class GridContainerViewType {
    SortBySelector,
    SortingHeader,
    Container,
    Space
}
