/*
 * Models a webcast event on top of ScheduledContentItem. Most details go to the parent
 * constructor, and the parent's unused text slots get empty strings and false. As an EventItem it
 * always reports zero duration and membership in the subscription program. isWebcastLive and
 * isWebcastAvailable compare ServerClock's time with stored dates, and displayLocation depends on
 * isWebcastLive, so these values can change over time while no field changes.
 */
package app.catalog

import android.webkit.URLUtil
import app.api.catalog.ProductFormat
import app.util5.DateFormatter
import app.util5.DurationFormatter
import app.media.metadata.EventItem
import util.ServerClock
import java.util.Date

class LiveStreamEvent(
    id: String,
    val skuId: String,
    imageUrl: String,
    title: String,
    info: String?,
    dateCreated: Date?,
    date: Date?,
    artistName: String?,
    startDate: Date?,
    endDate: Date?,
    venueName : String?,
    venueCity : String?,
    venueState : String?,
    val timeZone: String?,
    private var minutesLeft: Long,
    val isHd: Boolean,
    val isExpired: Boolean,
    val isVOD: Boolean,
    val webcastEventStart: Date?,
    val webcastEventEnd: Date?,
    val status: Int,
    val isSubscriptionStreamOnly: Boolean,
    val isAudioOnly: Boolean,
    val isFreeWebcast: Boolean,
    private var containerInfo: String?,
    artistId: String?,
    val isUpcomingWebcastLive: Boolean,
    val productFormats: List<ProductFormat>?,
    val isComingSoon: Boolean,
    val comingSoonStartDate: Date?,
    val freeWebcastNotes: String?,
    private val saleEndDate: Date?
): ScheduledContentItem(
    id, "", imageUrl,  "", title, "", "", info, info, date, artistName,
    false, startDate, endDate,
    venueName, venueCity, venueState, ""
), EventItem {
    override val duration: Int
        get() = 0
    override val isInSubscriptionProgram: Boolean
        get() = true
    override val id: String = id
    val createdDate: Date? = dateCreated
    override val artistId: String? = artistId
    override val artistName: String?
        get() = artist

    var localPath: String? = null
    val containerUrl : String?
    get() {
        // Returns containerInfo only when URLUtil.isValidUrl accepts it; otherwise the result is
        // null.
        return containerInfo.let {
            if(URLUtil.isValidUrl(it)) it
            else null
        }
    }

    /**
     * Unlike containerUrl, this returns containerInfo unchecked, and only for free webcasts.
     */
    override val itemUrl: String?
        get() =
            if (isFreeWebcast) containerInfo else null


    // While the webcast is live the date is left out of the location.
    val displayLocation : String
        get() {
            // Each entry may be null. When the webcast is not live, the formatted date is added as
            // the first entry.
            return DurationFormatter.format(
                if (isWebcastLive) listOf(venueName, venueCity, venueState)
                else listOf(DateFormatter.format(date), venueName, venueCity, venueState)
            )
        }

    val absoluteImageUrl: String?
        get() {
            return imageUrl?.let{
                if(it.startsWith("http")) it
                else "https://images.example" + it
            }
        }

    val isWebcastLive: Boolean
        get() {
            // Without both ends of the window, the event never counts as live.
            if(webcastEventStart == null || webcastEventEnd == null) {
                return false
            }

            val start = webcastEventStart.time
            val end = webcastEventEnd.time
            val nowInMillis = Date(ServerClock.getServerTimeMillis()).time
            // Both bounds are inclusive. With start 1000, end 2000 and now 2000, the result is
            // true.
            if(start <= nowInMillis && nowInMillis <= end) {
                return true
            }
            return false
        }

    // True between the end of the webcast and the end of its sale.
    val isWebcastAvailable: Boolean
        get() {
            // The window runs from the webcast's end to the sale's end, inclusive. If saleEndDate
            // comes before webcastEventEnd, the result is always false.
            if(webcastEventEnd == null
                || saleEndDate == null) return false
            val start = webcastEventEnd!!.time
            val end = saleEndDate!!.time
            val nowInMillis = Date(ServerClock.getServerTimeMillis()).time
            if(start <= nowInMillis && nowInMillis <= end) {
                return true
            }
            return false
        }
}
