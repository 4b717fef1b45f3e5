/*
 * Row data that carries one PurchasedSortOption as a PurchasedData subtype.
 */
package app.purchased

data class PurchasedSortingByData(
    val option: PurchasedSortOption
) : PurchasedData()
