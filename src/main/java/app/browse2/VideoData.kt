/*
 * Holds the display data for one video row, with every text and date field nullable and four
 * non-null flags.
 */
package app.browse2

import java.util.Date
import ui.carousel.NonBlankJoiner
import ui.loading.ListItem

data class VideoData(
    val containerId:    String?,
    val containerTitle: String?,
    val artistId:       String?,
    val artistName:     String?,
    val coverUrl:       String?,
    val venueName:      String?,
    val venueCity:      String?,
    val venueState:     String?,
    val venueLocation:  String?,
    val date:           String?,
    val dateCreated:    Date?,
    val canPlay:        Boolean,
    val isShow:         Boolean,
    val isLocked:       Boolean,
    val isSony360:      Boolean
): ListItem {
    /**
     * Rebuilt on each access from date, venue name, city and state in that order; venueLocation,
     * artist and container fields are left out.
     */
    val searchText: String?
        get() = NonBlankJoiner.joinNonBlank(listOf(date, venueName, venueCity, venueState))
}
