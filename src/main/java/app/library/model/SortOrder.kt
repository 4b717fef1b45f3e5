/*
 * Library sort options, each mapped to the string key for its order.
 */
package app.library.model

enum class SortOrder(val value: String) {
    RecentlyAdded("addedAtDesc"),
    MostPopular("playbacksCountDesc"),
    Name("nameAsc")
}
