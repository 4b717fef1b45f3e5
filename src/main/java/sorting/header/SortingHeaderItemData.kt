package sorting.header

/**
 * Header label covering positions from startPosition up to endPosition, exclusive.
 */
data class SortingHeaderItemData(
    val headerTitle: String,
    val startPosition: Int,
    var endPosition: Int = 0
)
