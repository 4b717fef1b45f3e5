/*
 * Decides what a user may see and play of a record, and answers player and account questions
 * through the current RenmeFen. Most record questions run getAccessState, which sorts the record
 * into one AccessState by ordered checks on the record, the subscription, the entitlements and the
 * stash repository, and then map that state to a boolean or a track list. The RenmeFen and the
 * subscription are fetched again on each access rather than stored. Most other members forward to
 * the RenmeFen, its provider or the entitlements.
 */
package app.di.factory

import app.api2.AccessController
import app.catalog.ContentItem
import app.catalog.MediaFormat
import app.catalog.RecordDetails
import app.catalog.Track
import app.di.factory.ShowContentPolicy.AccessState.AreAllFeaturesAvailable
import app.di.factory.ShowContentPolicy.AccessState.IsEventOrEmptyTracks
import app.di.factory.ShowContentPolicy.AccessState.IsFree
import app.di.factory.ShowContentPolicy.AccessState.IsStash
import javax.inject.Inject
import app.playlist.UserStashRepository
import releases.ReleaseItem
import subscription.SubscriptionProvider
import app.subscription2.Subscription
import app.video.format.VideoFormat
import renmefen.RenmeFen
import renmefen.RenmeFenProvider
import policy.AccessController.AccessLevel
import java.util.LinkedList

class ShowContentPolicy @Inject constructor(
    private val entitlements: AccessController,
    private val featureFlags: SubscriptionProvider,
    private val downloadQueue: RenmeFenProvider,
    private val availability: UserStashRepository
) {

    /**
     * A getter, not a stored field: it asks the provider on every use, so a newly supplied
     * RenmeFen is picked up.
     */
    private val playbackApi: RenmeFen get() = downloadQueue.getRenmeFen()
    private val subscription: Subscription get() = featureFlags.subscription

    /**
     * Keeps, in their original order, the record's tracks that isVisible accepts. getTracks calls
     * this only for the two stash states, where isVisible falls through to isTrackPlayable. The
     * access state is recomputed once per track.
     */
    private fun getPlayableTracks(record: RecordDetails): List<Track> {
        val tracks = record.tracks
        val playableTracks: MutableList<Track> = LinkedList()

        for (track in tracks) {
            if (isVisible(track, record)) {
                playableTracks.add(track)
            }
        }

        return playableTracks
    }

    enum class AccessState {
        IsEventOrEmptyTracks,
        AreAllFeaturesAvailable,
        IsFree,
        IsStash,
        IsStashNotPurchased
    }

    /**
     * The first match wins, so order matters: an event is IsEventOrEmptyTracks even for a
     * subscriber. IsFree is reached only when the record is in the program, the user is not
     * subscribed and the entitlements allow the record id. IsStash and IsStashNotPurchased cover
     * every other record, in or out of the program.
     */
    private fun getAccessState(record: RecordDetails): AccessState = when {
        record.isEvent || record.tracks.isEmpty() -> AccessState.IsEventOrEmptyTracks
        record.isInSubscriptionProgram && subscription.isSubscribed -> AccessState.AreAllFeaturesAvailable
        record.isInSubscriptionProgram && entitlements.isAllowed(record.id) -> AccessState.IsFree
        availability.isStashed(record) -> AccessState.IsStash
        else -> AccessState.IsStashNotPurchased
    }

    /**
     * A track passes if the whole record, its id or its title is stashed; a null title skips the
     * title check instead of failing.
     */
    private fun isTrackPlayable(track: Track, record: RecordDetails): Boolean {
        if (availability.isStashed(record) ||
            availability.containsStashId(track.id) ||
            track.title?.let { availability.containsTitle(it) } == true
        ) {
            return true
        }
        return false
    }

    fun isTrackDownloaded(track: Track) = playbackApi.checkAlbum(track).isFreelyPlayable()
    val isOfflineMode get() = !playbackApi.isAvailable()

    fun removeListener(listener: RenmeFenProvider.Listener) = downloadQueue.removeListener(listener)
    fun addListener(listener: RenmeFenProvider.Listener) = downloadQueue.addListener(listener)
    fun isAllAccessible(record: RecordDetails): Boolean = getAccessState(record) == AccessState.AreAllFeaturesAvailable
    /**
     * IsStash streams only for records in the subscription program, while IsStashNotPurchased
     * still returns true.
     */
    fun canStream(record: RecordDetails) = when (getAccessState(record)) {
        IsEventOrEmptyTracks -> false
        IsStash -> record.isInSubscriptionProgram
        else -> true
    }

    /**
     * Only AccessLevel.Add counts as queued; every other level gives false.
     */
    fun isQueued(album: String) = when (playbackApi.getAccess(album)) {
        AccessLevel.Add -> true
        else -> false
    }

    fun isPlaylistSaved(item: ContentItem) = playbackApi.checkShow(item).isFreelyPlayable()

    fun isTrackLiked(trackId: String) = playbackApi.checkPolicy(trackId).isLocked()

    fun getTracks(record: RecordDetails): List<Track> = when (getAccessState(record)) {
        IsEventOrEmptyTracks -> emptyList()
        AreAllFeaturesAvailable,
        IsFree -> record.tracks
        else -> getPlayableTracks(record)
    }

    fun isTrackStored(trackId: String) = playbackApi.checkPolicy(trackId).isLocked()

    /**
     * For events or empty track lists, the answer follows the subscription alone.
     */
    fun isPreviewOnly(record: RecordDetails): Boolean = when (getAccessState(record)) {
        IsEventOrEmptyTracks -> subscription.isSubscribed
        AreAllFeaturesAvailable -> true
        else -> false
    }

    /**
     * Differs from canStream only in returning true for events and empty track lists.
     */
    fun isStashedInSubscription(record: RecordDetails): Boolean = when (getAccessState(record)) {
        IsStash -> record.isInSubscriptionProgram
        else -> true
    }

    fun isPurchased(albumId: String) = entitlements.isAllowed(albumId)
    fun isAvailable(show: RecordDetails) = true
    val needsSignIn get() = playbackApi.isSignedIn().not()
    fun isPlayableNow(record: RecordDetails): Boolean = when (getAccessState(record)) {
        AreAllFeaturesAvailable, IsFree, IsStash -> true
        else -> false
    }

    val isOnline get() = playbackApi.isAvailable()
    val isLoggedIn get() = playbackApi.isLoggedIn()
    val isSubscriptionInactive get() = subscription.isSubscribed.not()

    val isHighQuality get() = playbackApi.isHighQualityEnabled()

    /**
     * Requires high quality to be enabled. A null mediaFormats list counts as not containing the
     * 360 audio format, and the video formats can still match.
     */
    fun hasSpatialAudio(item: ReleaseItem) =
        playbackApi.isHighQualityEnabled() &&
                (item.mediaFormats?.contains(MediaFormat.REALITY_360_AUDIO.value) == true
                        || item.videoFormats.contains(VideoFormat.Sony360))

    fun isVisible(track: Track, record: RecordDetails): Boolean = when (getAccessState(record)) {
        IsEventOrEmptyTracks -> false
        IsFree, AreAllFeaturesAvailable -> true
        else -> isTrackPlayable(track, record)
    }

    fun isSaved(item: ContentItem) = playbackApi.checkShow(item).isFreelyPlayable()

}
