/*
 * Pairs a display name with any SortOption value.
 */
package app.hilt.fragment

data class SortOptionData(
    val name: String,
    val sortOption: SortOption,
)
