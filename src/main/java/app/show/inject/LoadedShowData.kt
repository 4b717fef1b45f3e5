/*
 * Wraps one loaded record with its content policy, track rows and connection state, and derives
 * the flags and labels the show page reads. Most properties are getters that are recomputed on
 * each access, so later changes to isNetworkConnected or to the policy show up without rebuilding
 * the object. Several flags build on others: isRestricted uses isStreamable, which uses isOffline,
 * and isDownloadable uses isExclusive. Because this is a data class, equality and copy() cover
 * only the constructor values, so a copy starts with empty recommendations and playback enabled
 * again.
 */
package app.show.inject

import android.content.Context
import android.content.res.Resources
import android.text.Spanned
import app.catalog.RecordDetails
import app.di.factory.ShowContentPolicy
import app.di.factory.getDateLabel
import app.di.factory.getFormattedNotes
import app.util4.toClickableLinks
import app.util5.DateFormatter
import net.bravatec.livephish.views.DownloadActionButton
import net.bravatec.multiband.R
import showpage.data.ReviewData
import showpage.data.ShowPageSongData
import showpage.data.ShowPageTrackData

/**
 * Composite model holding a [RecordDetails] and all of its derived properties
 * used by the show-page UI layers.
 */
data class LoadedShowData(
    val recordDetails: RecordDetails,
    val showContentPolicy: ShowContentPolicy,
    val trackDataList: List<ShowPageTrackData>,
    val isDownloadedShow: Boolean,
    val containerUrl: String?,
    var isNetworkConnected: Boolean,
    var isFavoriteShow: Boolean
) {

    /**
     * This is the backing list for recommendations, which returns this same object, so rows added
     * through it are what getPlayableTracks returns while connected.
     */
    private val playableTracks = ArrayList<ShowPageSongData>()
    private var playbackEnabled = true

    /** The "more like this" rows loaded so far. */
    val recommendations: MutableList<ShowPageSongData> get() = playableTracks

    /**
     * There are four cases. Offline gives null. Online with a purchase and no reviews gives
     * ReviewData.empty(). Online with at least one review gives that review, carrying the purchase
     * flag. Online with no purchase and no reviews gives null.
     */
    val playbackInfo: ReviewData?
        get() {
            val hasPurchased = showContentPolicy.isPurchased(recordDetails.id)
            // The review shown is the first of the list. The count is the full list
            // size, and 0 when the list is null.
            val latestReview = recordDetails.reviews
                ?.firstOrNull()
                ?.let {
                    ReviewData(
                        DateFormatter.formatDate(it.date),
                        it.reviewerName,
                        recordDetails.reviews?.size ?: 0,
                        it.text,
                        hasPurchased
                    )
                }
            return if (isNetworkConnected && (hasPurchased || latestReview != null)) {
                if (hasPurchased && latestReview == null) {
                    ReviewData.empty()
                } else {
                    latestReview
                }
            } else {
                null
            }
        }

    /**
     * This is true only while the record has a coming-soon start date and the policy's
     * isPlayableNow check is false, because isOffline is that check.
     */
    val isStreamable: Boolean
        get() = recordDetails.hasComingSoonStartDate && !isOffline

    val isPlayable: Boolean
        get() = showContentPolicy.isAllAccessible(recordDetails)

    val isLocked: Boolean
        get() = showContentPolicy.canStream(recordDetails)

    val isFullyDownloaded: Boolean
        get() = downloadProgressPercent == MAX_PERCENT

    val isTrial: Boolean
        get() = showContentPolicy.isPreviewOnly(recordDetails)

    /**
     * Because isStreamable is negated, a record stashed in the subscription stops counting as
     * restricted while it is streamable.
     */
    val isRestricted: Boolean
        get() = showContentPolicy.isStashedInSubscription(recordDetails) && !isStreamable

    val isUnlisted: Boolean
        get() = !showContentPolicy.isTrackStored(recordDetails.id)

    /**
     * All three conditions must hold, so a record that is exclusive (it has a purchasable product
     * while the policy reports high quality) is never downloadable.
     */
    val isDownloadable: Boolean
        get() = !isExclusive &&
            recordDetails.hasAvailableProduct &&
            showContentPolicy.isLoggedIn

    val isReleased: Boolean
        get() = recordDetails.isOffline

    val isOffline: Boolean
        get() = showContentPolicy.isPlayableNow(recordDetails)

    var isPlaybackEnabled: Boolean
        get() = playbackEnabled
        set(value) {
            playbackEnabled = value
        }

    val isExclusive: Boolean
        get() = recordDetails.hasPurchasableProduct && showContentPolicy.isHighQuality

    val isDownloadReady: Boolean
        get() = showContentPolicy.isOfflineMode && recordDetails.hasSvod

    /**
     * The album title and the show subtitle are complementary: a show gets only the subtitle from
     * displayInfo, and any other record gets only the title.
     */
    fun getAlbumTitle(): String? {
        return if (recordDetails.isShow()) null else recordDetails.title
    }

    fun getArtistName(): String? {
        return recordDetails.artistName
    }

    fun getFormattedNotes(context: Context): Spanned {
        return recordDetails.getFormattedNotes().toClickableLinks(context)
    }

    fun getNotesLabel(resources: Resources): String {
        return if (recordDetails.isShow()) {
            resources.getString(R.string.show_notes)
        } else {
            resources.getString(R.string.album_notes)
        }
    }

    fun getImageUrl(): String? {
        return recordDetails.imageUrl
    }

    fun getPlayableTracks(): List<ShowPageSongData> {
        // When disconnected this returns a new empty list. When connected it returns the live
        // backing list, not a copy.
        return if (isNetworkConnected) playableTracks else ArrayList()
    }

    fun getTrackList(): List<ShowPageTrackData> = trackDataList

    fun getShowSubtitle(): String? {
        return if (recordDetails.isShow()) recordDetails.displayInfo else null
    }

    fun getFormattedDate(): String = recordDetails.getDateLabel()

    val isEligibleForDownload: Boolean
        get() = showContentPolicy.isOnline && recordDetails.hasSvod

    /**
     * This is the integer percent of tracks whose status is 8 or 16. For example, 3 of 4 gives 300
     * / 4 = 75, and 2 of 3 truncates to 66. An empty list counts as 100, which also avoids
     * dividing by zero. The whole list is walked on every read.
     */
    private val downloadProgressPercent: Int
        get() {
            if (trackDataList.isEmpty()) return MAX_PERCENT
            val completedTracks = ArrayList<ShowPageTrackData>()
            trackDataList.forEach {
                if (it.trackInfo.status == 8 ||
                    it.trackInfo.status == 16
                ) {
                    completedTracks.add(it)
                }
            }
            return (completedTracks.size * 100) / trackDataList.size
        }

    /**
     * Returns the appropriate [DownloadActionButton.Status2] based on the show's
     * overall download progress and error state.
     */
    fun getDownloadButtonState(): DownloadActionButton.Status2 {
        // Branch order matters: the all-status-16 check must come before the plain Completed case,
        // since both need isReleased and isFullyDownloaded. An unreleased record always gets None,
        // whatever its tracks are.
        return when {
            isReleased && isFullyDownloaded &&
                trackDataList.all { it.trackInfo.status == 16 } ->
                DownloadActionButton.Status2.Error
            isReleased && isFullyDownloaded ->
                DownloadActionButton.Status2.Completed
            isReleased && !isFullyDownloaded ->
                DownloadActionButton.Status2.InProgress(downloadProgressPercent)
            else ->
                DownloadActionButton.Status2.None
        }
    }

    companion object {
        /**
         * Compared by equality in isFullyDownloaded, so a show counts as fully downloaded only
         * when every track is counted or when there are no tracks.
         */
        const val MAX_PERCENT = 100
    }
}
