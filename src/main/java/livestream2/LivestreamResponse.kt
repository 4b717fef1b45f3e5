package livestream2

import catalog.ReleaseItem
import fo.c_2
import java.util.Date
import app.util5.DateFormatter
import app.util5.DurationFormatter

data class LivestreamResponse(
    @c_2("eventType") val eventTypeString: String,
    @c_2("contentType") val contentTypeString: String,
    @c_2("skuId") val skuId: String?,
    @c_2("startDate") val startDateString: String,
    @c_2("endDate") val endDateString: String,
    @c_2("saleWindowStartDate") val saleWindowStartDateString: String?,
    @c_2("saleWindowEndDate") val saleWindowEndDateString: String?,
    @c_2("has4KOption") val has4KOption: Boolean,
    @c_2("release") val release: ReleaseItem?,
    @c_2("freeVideo") val freeVideo: FreeVideoResponse?
) {
    /**
     * Parsed again on every read; nothing is cached.
     */
    val startDateTime: Date?
        get() = DateFormatter.parseDate(startDateString)

    val endDateTime: Date?
        get() = DateFormatter.parseDate(endDateString)

    val saleWindowStartDateTime: Date?
        get() = DateFormatter.parseDate(saleWindowStartDateString)

    val saleWindowEndDateTime: Date?
        get() = DateFormatter.parseDate(saleWindowEndDateString)

    /**
     * The release venue takes precedence over the free-video venue; empty string when neither
     * provides one.
     */
    val primaryName: String
        get() = release?.venue?.primaryName ?: freeVideo?.venue?.primaryName ?: ""
    val secondaryName: String
        get() = release?.venue?.secondaryName ?: freeVideo?.venue?.secondaryName ?: ""

    val tertiaryName: String
        get() = release?.venue?.tertiaryName ?: freeVideo?.venue?.tertiaryName ?: ""
    val combinedName: String
        get() = DurationFormatter.joinNames(secondaryName, primaryName, tertiaryName)

    /**
     * Same precedence as the names: release details first, then the free-video artist.
     */
    val releaseTitle: String
        get() = release?.details?.title ?: freeVideo?.artist?.title ?: ""

    val releaseDescription: String
        get() = release?.details?.description ?: freeVideo?.artist?.description
        ?: ""

    val contentTypeEnum: ContentType
        get() = ContentType.fromValue(contentTypeString)

    /**
     * Free video events use the free video's cover image; all others use release.mediaUrl, falling
     * back to release.media.url.
     */
    val mediaUrl: String?
        get() = if (eventTypeEnum == EventType.Free && contentTypeEnum == ContentType.Video) {
            freeVideo?.coverImage

       } else release?.mediaUrl ?: release?.media?.url

    /**
     * Only free audio events read release.media.url directly; everything else reuses mediaUrl, so
     * free video returns the cover image.
     */
    val audioUrl: String?
        get() = if (eventTypeEnum == EventType.Free && contentTypeEnum == ContentType.Audio) {
            release?.media?.url

        } else mediaUrl

    val eventTypeEnum: EventType
        get() = EventType.fromValue(eventTypeString)

    enum class EventType(val value: String) {
        Exclusive("exclusive"),
        PPV("ppv"),
        Free("free"),
        Unknown("")
        ;

        companion object {
            /**
             * Exact, case-sensitive match; any unlisted value maps to Unknown.
             */
            fun fromValue(value: String): EventType {
                return entries.firstOrNull { it.value == value } ?: Unknown
            }
        }
    }

    enum class ContentType(val value: String) {
        Audio("audio"),
        Video("video"),
        Unknown("")
        ;

        companion object {
            fun fromValue(value: String): ContentType {
                return entries.firstOrNull { it.value == value } ?: Unknown
            }
        }
    }
}
