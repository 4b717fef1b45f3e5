/*
 * Four orderings offered wherever a SortOption is accepted.
 */
package app.hilt.fragment

enum class SortOrder : SortOption {
  RecentlyAdded, Location, Newest, Oldest
}
