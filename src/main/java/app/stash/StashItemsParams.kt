/*
 * Holds the query options for listing stash items: item type, live filter, sort order, paging by
 * limit and offset, product type, and whether physical items are included. The nested enums give
 * each option its string value.
 */
package app.stash

import stash.response.StashProduct

data class StashItemsParams(
    val type: ItemType,
    val isLive: Boolean?,
    val sorting: SortOrder,
    val limit: Int,
    val offset: Int,
    val productTypes: StashProduct.ProductType,
    val isIncludePhysical: Boolean = true,
) {
    enum class ItemType(val value: String) {
        Any("any"),
        Audio("audio"),
        LiveVideo("liveVideo"),
        VideoOnDemand("videoOnDemand"),
        Video("video"),
    }

    enum class SortOrder(val value: String) {
        ArtistNameAsc("artistNameAsc"),
        ArtistNameDesc("artistNameDesc"),
        PurchaseDateAsc("purchaseDateAsc"),
        PurchaseDateDesc("purchaseDateDesc"),
        ShowDateAsc("showDateAsc"),
        ShowDateDesc("showDateDesc"),
    }
}
