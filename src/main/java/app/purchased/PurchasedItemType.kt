/*
 * Names the six row kinds that a purchased-items list can hold.
 */
package app.purchased

enum class PurchasedItemType {
    Header,
    SubHeader,
    Single,
    Show,
    Space,
    SortingOption,
}
