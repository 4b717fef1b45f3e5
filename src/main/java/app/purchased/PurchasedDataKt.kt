/*
 * Maps each purchased row model to its PurchasedItemType; the adapters return that constant's
 * ordinal as the view type and index values() with it to choose a holder.
 */
package app.purchased

fun PurchasedData.type(): PurchasedItemType {
    // No else branch is present, so adding a PurchasedData subclass stops compiling until it gets
    // a type here.
    return when (this) {
        is PurchasedHeaderData -> PurchasedItemType.Header
        is PurchasedSubHeaderData -> PurchasedItemType.SubHeader
        is PurchasedSingleData -> PurchasedItemType.Single
        is PurchasedShowData -> PurchasedItemType.Show
        is PurchasedSpaceData -> PurchasedItemType.Space
        is PurchasedSortingByData -> PurchasedItemType.SortingOption
    }
}
