/*
 * Content item that adds a start and end date and venue details. It builds through ContentItem's
 * secondary constructor, so formattedDate is derived from date, and it reports itself as a show
 * unless a subclass overrides isShow.
 */
package app.catalog

import java.util.Date

open class ScheduledContentItem(
    id: String,
    pageUrl: String?,
    imageUrl: String?,
    videoPreviewUrl: String?,
    title: String?,
    prevId: String?,
    nextId: String?,
    info: String?,
    altInfo: String?,
    date: Date?,
    artist: String?,
    isPreorder: Boolean,
    val startDate: Date?,
    val endDate: Date?,
    val venueName: String?,
    val venueCity: String?,
    val venueState: String?,
    releasedYear: String?
) : ContentItem(
    id,
    pageUrl,
    imageUrl,
    videoPreviewUrl,
    title,
    prevId,
    nextId,
    info,
    altInfo,
    date,
    artist,
    isPreorder,
    releasedYear
) {
    override fun isShow(): Boolean = true
}
