/*
 * Models a container record as read by Gson, with each JSON key bound through SerializedName and
 * the nested JSON objects mapped to the nested data classes. The computed getters turn the raw
 * fields into an id, a date, a display title, availability flags, track and review lists and a
 * total running time. They hold no state of their own and recompute on each access, so no call
 * order is needed. Only pageURL can be reassigned after construction.
 */
package api.response

import app.util5.DateFormatter
import app.util5.DurationFormatter
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class LegacyContainerResponse(
    @SerializedName("containerID")
    val containerID: String,
    @SerializedName("containerType")
    val containerType: Int?,
    @SerializedName("containerInfo")
    val containerInfo: String?,
    @SerializedName("dateCreated")
    val dateCreated: String?,
    @SerializedName("epochDateCreated")
    val epochDateCreated: Long,
    @SerializedName("performanceDate")
    val performanceDate: String?,
    @SerializedName("showDate")
    val showDate: String?,
    @SerializedName("performanceDateFormatted")
    val performanceDateFormatted: String?,
    @SerializedName("releaseDate")
    val releaseDate: String?,
    @SerializedName("releaseDateFormatted")
    val releaseDateFormatted: String?,
    @SerializedName("venue")
    val venue: String?,
    @SerializedName("venueCity")
    val venueCity: String?,
    @SerializedName("venueState")
    val venueState: String?,
    @SerializedName("venueName")
    val venueName: String?,
    @SerializedName("img")
    val image: Image?,
    @SerializedName("artistID")
    val artistID: String?,
    @SerializedName("artistName")
    val artistName: String?,
    @SerializedName("productFormatList")
    val productFormatList: ArrayList<ProductFormat>?,
    @SerializedName("hasSony360VOD")
    val hasSony360VOD: Boolean,
    @SerializedName("svodskuID")
    val svodSkuId: String?,
    @SerializedName("videoChapters")
    val videoChapters: ArrayList<Chapter>?,
    @SerializedName("products")
    val products: ArrayList<Product>?,
    @SerializedName("isInSubscriptionProgram")
    val isInSubscriptionProgram: Boolean,
    @SerializedName("tracks")
    private val tracksList: ArrayList<Track>?,
    @SerializedName("pageURL")
    var pageURL: String?,
    @SerializedName("prevContainerID")
    val prevContainerID: String?,
    @SerializedName("nextContainerID")
    val nextContainerID: String?,
    @SerializedName("vodPlayerImage")
    val vodPlayerImage: String?,
    @SerializedName("notes")
    val notes: ArrayList<Note>?,
    @SerializedName("reviews")
    private val reviewsContainer: Reviews?,
    @SerializedName("recommendations")
    val recommendations: ArrayList<RecommendationResponse>?
) {
    // Computed properties
    val id: String
        get() = containerID

    // Type 1 containers are dated by their release date, all others by their performance date
    val effectiveDate: Date?
        get() {
            // Because isShowContainer is a getter, changing its test also changes which date is
            // chosen here.
            val dateStr = if (isShowContainer) releaseDate else performanceDate
            // A null date string is passed to the parser as empty text, not as null.
            return DateFormatter.parseDate(dateStr.orEmpty())
        }

    // A non-null containerInfo is used as is; otherwise the title is built from the formatted
    // effectiveDate plus the venue name, city and state.
    val title: String
        get() = containerInfo ?: DurationFormatter.formatTitle(DateFormatter.formatDate(effectiveDate), venueName, venueCity, venueState)

    // Unlike hasVideoOnDemand, this matches only the HD format string, and a null product list
    // gives false.
    val hasHdVideoOnDemand: Boolean
        get() = products?.any { it.formatStr == "HD VIDEO ON DEMAND" } ?: false

    val hasProductFormatType6: Boolean
        get() = productFormatList?.any { it.pfType == 6 } ?: false

    // Both a missing reviews object and a null items list give an empty list.
    val reviewList: List<Review>
        get() = reviewsContainer?.items ?: emptyList()

    // Adds the tracks' durations in seconds, so tracks of 300 and 420 give 720. A null or empty
    // list gives 0.
    val totalRunningTime: Long
        get() = tracksList?.sumOf { it.durationSeconds }?.toLong() ?: 0L

    val trackList: List<Track>
        get() = tracksList ?: emptyList()

    // All of videoChapters, vodPlayerImage and svodSkuId must be non-null, and at least one
    // product must carry either the plain or the HD format string. A null product list makes the
    // comparison with true fail, so the result is false.
    val hasVideoOnDemand: Boolean
        get() = videoChapters != null && vodPlayerImage != null && svodSkuId != null &&
                products?.any { it.formatStr == "VIDEO ON DEMAND" || it.formatStr == "HD VIDEO ON DEMAND" } == true

    val isShowContainer: Boolean
        get() = containerType == 1

    // A null containerType is neither type 0 nor type 1.
    val isTypeZero: Boolean
        get() = containerType == 0

    // Nested classes
    data class Image(
        @SerializedName("url")
        val url: String?
    )

    data class Reviews(
        @SerializedName("items")
        val items: ArrayList<Review>?
    )

    data class Review(
        @SerializedName("reviewerName")
        val reviewerName: String?,
        @SerializedName("reviewDate")
        val reviewDate: String?,
        @SerializedName("review")
        val review: String?
    )

    // Here the running time is a whole number of seconds under the JSON key totalRunningTime,
    // which totalRunningTime above sums.
    data class Track(
        @SerializedName("trackID")
        val trackId: String,
        @SerializedName("totalRunningTime")
        val durationSeconds: Int,
        @SerializedName("trackLabel")
        val trackLabel: String?,
        @SerializedName("songTitle")
        val songTitle: String?,
        @SerializedName("setNum")
        val setNum: Int?
    )

    data class Product(
        @SerializedName("formatStr")
        val formatStr: String?
    )

    data class Note(
        @SerializedName("note")
        val note: String?
    )

    data class ProductFormat(
        @SerializedName("pfType")
        val pfType: Int?
    )

    // Of the nested classes, only this one is Serializable, and its seconds are exposed only
    // through durationMillis.
    data class Chapter(
        @SerializedName("chaptername")
        val name: String,
        @SerializedName("chapterSeconds")
        private val seconds: Int
    ) : Serializable {
        /**
         * Multiplying by a Long literal does the arithmetic in Long, so 90 seconds becomes 90000.
         */
        val durationMillis: Long
            get() = seconds * 1000L
    }
}
