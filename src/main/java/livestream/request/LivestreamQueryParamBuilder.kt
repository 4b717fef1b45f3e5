/*
 * Fills livestream query parameters. Id and type lists go through joinNonEmpty, and useTestData
 * false is turned into null, just like a missing value.
 */
package livestream.request

import util.QueryParamBuilder

class LivestreamQueryParamBuilder : QueryParamBuilder() {
    fun build(
        artistIds: List<String>?,
        itemTypes: List<ItemType>?,
        startDate: String?,
        endDate: String?,
        useTestData: Boolean?,
    ): QueryParamBuilder =
        put("artistIds", joinNonEmpty(artistIds))
            .put("itemTypes", joinNonEmpty(itemTypes?.map { it.value }))
            .put("startDate", startDate)
            .put("endDate", endDate)
            .addBoolean("useTestData", useTestData?.takeIf { it })
}
