/*
 * Sort choices for collections, made Serializable through the SortOption marker.
 */
package app.hilt.fragment

enum class CollectionSortOption : SortOption {
    RecentlyAdded,
    Artist,
    Location,
    Newest,
    Oldest,
}
