/*
 * Row data holding the title text for the sort-by selector row.
 */
package app.artist.availabletoyou

data class AvailableToYouSortBySelectorData(val title: String): AvailableToYouItem()
