/*
 * Converts each item of a page while keeping its offset, limit and total unchanged.
 */
package pagination

fun <T, K> PaginationResponse<T>.mapItems(
    transform: (T) -> K
): PaginationResponse<K> {
    return PaginationResponse(
        items = itemList.map(transform),
        offset = startIndex,
        limit = pageSize,
        total = totalCount
    )
}
