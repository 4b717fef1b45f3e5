/*
 * Gson-mapped livestream event whose computed properties turn raw strings into dates, enums and
 * display values. Each name and URL getter prefers the release and falls back to the free video.
 * Event and content types map onto the nested enums, and together they choose the image behind
 * mediaUrl and audioUrl.
 */
package livestream2

import releases.ReleaseItem
import com.google.gson.annotations.SerializedName
import java.util.Date
import app.util5.DateFormatter
import app.util5.DurationFormatter

data class LivestreamResponse(
    @SerializedName("eventType") val eventTypeString: String,
    @SerializedName("contentType") val contentTypeString: String,
    @SerializedName("skuId") val skuId: String?,
    @SerializedName("startDate") val startDateString: String,
    @SerializedName("endDate") val endDateString: String,
    @SerializedName("saleWindowStartDate") val saleWindowStartDateString: String?,
    @SerializedName("saleWindowEndDate") val saleWindowEndDateString: String?,
    @SerializedName("has4KOption") val has4KOption: Boolean,
    @SerializedName("release") val release: ReleaseItem?,
    @SerializedName("freeVideo") val freeVideo: FreeVideoResponse?
) {
    /**
     * Each date getter re-parses its string on every read; nothing is cached, so repeated reads
     * repeat the parsing.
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
     * If a release exists but its venue city is null, the free video's city is used; with neither,
     * the result is an empty string.
     */
    val primaryName: String
        get() = release?.venue?.city ?: freeVideo?.venue?.city ?: ""
    val secondaryName: String
        get() = release?.venue?.name ?: freeVideo?.venue?.name ?: ""

    val tertiaryName: String
        get() = release?.venue?.state ?: freeVideo?.venue?.state ?: ""
    /**
     * Arguments are passed in name, city, state order, not in primary, secondary, tertiary order.
     */
    val combinedName: String
        get() = DurationFormatter.joinNames(secondaryName, primaryName, tertiaryName)

    /**
     * Same precedence as the names: the release artist first, then the free-video artist.
     */
    val releaseTitle: String
        get() = release?.artist?.id ?: freeVideo?.artist?.id ?: ""

    val releaseDescription: String
        get() = release?.artist?.name ?: freeVideo?.artist?.name
        ?: ""

    val contentTypeEnum: ContentType
        get() = ContentType.fromValue(contentTypeString)

    /**
     * Free video events use the free video's cover image; all others use the release artwork.
     */
    val mediaUrl: String?
        get() = if (eventTypeEnum == EventType.Free && contentTypeEnum == ContentType.Video) {
            // When freeVideo is null this yields null; it does not fall back to the release
            // artwork.
            freeVideo?.coverImage

       } else release?.artwork?.url

    /**
     * Only free audio events read the release artwork directly; everything else reuses mediaUrl, so
     * free video returns the cover image.
     */
    val audioUrl: String?
        get() = if (eventTypeEnum == EventType.Free && contentTypeEnum == ContentType.Audio) {
            release?.artwork?.url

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
            fun fromValue(value: String): EventType {
                // Matching is exact and case-sensitive, so "FREE" becomes Unknown; an empty string
                // also lands on Unknown.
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
            /**
             * This uses the same exact lookup as EventType: "video" gives Video, and anything
             * unrecognised gives Unknown.
             */
            fun fromValue(value: String): ContentType {
                return entries.firstOrNull { it.value == value } ?: Unknown
            }
        }
    }
}
