/*
 * Models the rows of the available-to-you list, whose type ordinal picks each row's view holder.
 */
package app.artist.availabletoyou

/**
 * The when has no else branch, so each subclass must map here.
 */
sealed class AvailableToYouItem {
    //get item type
    val type: AvailableToYouItemType
        get() = when(this) {
            is AvailableToYouSortingHeaderData -> AvailableToYouItemType.SortingHeader
            is AvailableToYouSortBySelectorData -> AvailableToYouItemType.SortBySelector
            is AvailableToYouContainer -> AvailableToYouItemType.Container
        }

}
