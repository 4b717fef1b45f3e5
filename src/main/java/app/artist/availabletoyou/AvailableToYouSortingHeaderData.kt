package app.artist.availabletoyou

import sorting.header.SortingHeaderItemData

//recycler view item that sorting header can bind to
data class AvailableToYouSortingHeaderData(val list: List<SortingHeaderItemData>): AvailableToYouItem()
