/*
 * Builds playback telemetry from media metadata and forwards it to PlaybackTelemetryTracker, and
 * acts as that tracker's PlaybackState source for position and playing status. startSession gives
 * the tracker three things: a lazy builder for the start event, the chapter list turned into
 * extras, and this object. stopSession resets the tracker. The start event combines the user id,
 * subscription details, a client version, content data and an access type worked out from
 * purchases and subscription. Duration events are dropped while playback is requested.
 */
package app.video.telemetry

import app.model.ClientData
import app.model.ContentData
import app.model.PlanData
import app.model.PlaybackSourceData
import app.model.SubscriptionData
import app.model.UserData
import app.playback.model.PlaybackItem
import app.playback.telemetry.PlaybackState
import app.playback.ui.Player
import app.playlist.MyWebcastRepository
import app.playback3.getChaptersHolder
import app.playback3.getContainerId
import app.playback3.getPlaybackSourceData
import app.preferences.UserPreferences
import app.playback3.getSkuId
import app.playback3.getVideoType
import app.playback3.isAvailableForSubs
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import playback.extra.PlaybackExtra
import playback.event.PlaybackStartedEvent
import playback.telemetry2.PlaybackEvent
import playback.telemetry2.PlaybackTelemetryTracker
import playback.telemetry2.StreamType
import subscription.SubscriptionProvider
import video.util.streamTypeName
import video.util.currentPosition
import video.util.playWhenReady
import video.player2.VideoChapter

class VideoPlaybackTelemetryProcessor(
    private val eventDispatcher: PlaybackTelemetryTracker,
    private val identityProvider: UserPreferences,
    private val sessionProvider: SubscriptionProvider,
    private val purchaseChecker: MyWebcastRepository,
    private val playerState: Player
) : PlaybackState {
    override fun getPosition(): Long = playerState.currentPosition

    override fun isPlaying(): Boolean = playerState.playWhenReady
    /**
     * A purchase outranks a subscription. If the container id is non-empty and the webcast
     * repository contains it, the result is Purchased. Otherwise a subscriber gets Subscription
     * only for items available to subscribers, and everyone else gets Free.
     */
    private fun MediaMetadata.resolveAccessType(): PlaybackItem.AccessType {
        return when {
            getContainerId().takeIf { it.isNotEmpty() }?.let { purchaseChecker.containsWebcast(it) } == true ->
                PlaybackItem.AccessType.Purchased
            sessionProvider.getSubscription().isSubscribed -> when {
                !isAvailableForSubs() -> PlaybackItem.AccessType.Free
                else -> PlaybackItem.AccessType.Subscription
            }
            else -> PlaybackItem.AccessType.Free
        }
    }

    /**
     * Returns null when no StreamType name matches the metadata's video type, and
     * buildPlaybackEvent then returns null as well.
     */
    private fun MediaMetadata.buildMediaInfo(): ContentData? = StreamType.values().find { type ->
        streamTypeName(type) == getVideoType()
    }?.let { ContentData(getContainerId(), getSkuId(), it) }

    private fun MediaMetadata.buildPlaybackEvent(
        playbackSourceData: PlaybackSourceData
    ): PlaybackStartedEvent? = buildMediaInfo()?.let { mediaInfo ->
        val subscription = sessionProvider.getSubscription()
        val subscriptionData = SubscriptionData(
            subscription.id,
            subscription.status.name,
            subscription.costPlanAccessList?.run { PlanData(this) }
        )
        PlaybackStartedEvent(
            UserData(
                identityProvider.userId,
                subscriptionData
            ),
            ClientData("3.40"),
            mediaInfo,
            resolveAccessType(),
            playbackSourceData
        )
    }
    private fun isPlaybackAvailable() = playerState.playWhenReady

    // Each chapter ends where the following chapter starts
    private fun List<VideoChapter>?.toTrackItems(): List<PlaybackExtra>? =
        this?.let { it.toList() }?.let { chapters ->
            chapters.map { element ->
                val elementTitle: String = element.title.orEmpty()
                // For chapters starting at 0, 60 and 120, the extras span 0–60, 60–120 and
                // 120–null. indexOf uses the first equal element, so a repeated chapter takes its
                // end from the chapter after its first occurrence.
                return@map PlaybackExtra(
                    elementTitle,
                    element.startTime,
                    chapters.getOrNull(chapters.indexOf(element) + 1)?.startTime
                )
            }
        }

    fun sendEvent(event: PlaybackEvent) {
        // Duration events are dropped while playWhenReady is true; every other event is always
        // forwarded.
        if (!(event is PlaybackEvent.PlaybackDurationReceived && isPlaybackAvailable())) {
            eventDispatcher.processState(event)
        }
    }

    fun startSession(mediaItem: MediaItem) {
        // Without playback source data, no session is started and the tracker is left untouched.
        val playbackSourceData = mediaItem.mediaMetadata.getPlaybackSourceData() ?: return
        // The start event is passed as a lambda, so the metadata is read only when the tracker
        // calls it.
        eventDispatcher.start(
            { mediaItem.mediaMetadata.buildPlaybackEvent(playbackSourceData) },
            mediaItem.mediaMetadata.getChaptersHolder()?.chapters.toTrackItems(),
            this
        )
    }

    fun stopSession() {
        eventDispatcher.reset()
    }
}
