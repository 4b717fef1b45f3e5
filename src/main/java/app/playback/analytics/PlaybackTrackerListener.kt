/*
 * Keeps the media session's playback state and metadata in step with the player. notifyStateChange
 * turns player callbacks into PlaybackStateCompat states and drops repeats. It records each state
 * in lastState and, unless the current item is excluded, pushes it with a playback event built
 * from the item's metadata and quality. The session can also pull the latest state through
 * sessionStateProvider, which rebuilds it from lastState. playWhenReady and isReady are cached
 * from their own callbacks so a loading change can be classed as playing or paused.
 */
package app.playback.analytics

import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import app.cast.session.CastSessionManager
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player.PositionInfo
import mediasession.MediaSessionManager
import mediasession.SessionStateProvider
import app.playback3.buildPlaybackEvent
import app.playback3.getBusinessModel
import app.playback3.isEmpty
import app.playback3.isLiveAudio
import app.playback3.isRadio
import app.playback3.isVideo
import app.playback.model.PlaybackItem
import app.playback5.MediaPlaybackState
import app.playback.ui.Player
import app.playback.ui.PlayerEventListener
import quality.AudioQuality
import quality.QualityListener
import quality.QualityManager
import queue.QueueItem
import tracking.AudioTracker

class PlaybackTrackerListener(
    private val player: Player,
    private val mediaSession: MediaSessionManager,
    private val adManager: CastSessionManager,
    private val qualitySource: QualityManager,
) : PlayerEventListener,
    QualityListener,
    AudioTracker {
    /**
     * Registered with the session in start; each call reads the player's current item and position
     * afresh.
     */
    private val sessionStateProvider: SessionStateProvider
    /**
     * Starts at 0, so a first request for state 0 is dropped as a repeat.
     */
    private var lastState = 0
    private var playWhenReady = false
    private var isReady = false

    init {
        sessionStateProvider =
            object : SessionStateProvider {
                override fun getState() = createPlaybackState(lastState)
            }
    }

    private fun createPlaybackState(state: Int): PlaybackStateCompat {
        val id = player.getCurrentMediaItem().mediaId
        // An item without a numeric id (none, or a cast video's link) gets -1 as active queue item id
        val activeQueueItemId = id.toLongOrNull() ?: -1L
        return PlaybackStateCompat.Builder()
            .setActiveQueueItemId(activeQueueItemId)
            .setBufferedPosition(player.getCurrentPosition())
            .setState(
                state,
                player.getCurrentPosition(),
                1.0f,
                SystemClock.elapsedRealtime(),
            )
            .build()
    }

    /**
     * Any one of these is enough: empty metadata, an id of "-10", video, free live audio, or cast
     * being available.
     */
    private fun shouldSkipTracking(mediaItem: MediaItem): Boolean {
        return mediaItem.mediaMetadata.isEmpty() ||
            mediaItem.mediaId == "-10" ||
            mediaItem.mediaMetadata.isVideo() ||
            (mediaItem.mediaMetadata.isLiveAudio() && mediaItem.mediaMetadata.getBusinessModel() == QueueItem.AccessLevel.Free) ||
            adManager.isCastAvailable
    }

    private fun notifyStateChange(state: Int) {
        if (state == lastState) return
        // lastState is stored before the exclusion check, so the state provider reports the new
        // state even when nothing is pushed for an excluded item.
        lastState = state
        val currentItem = player.getCurrentMediaItem()
        if (shouldSkipTracking(currentItem)) return

        val event =
            currentItem.mediaMetadata.buildPlaybackEvent(
                currentItem.mediaId,
                when (qualitySource.quality) {
                    AudioQuality.REGULAR -> PlaybackItem.AudioQuality.Lossy
                    AudioQuality.HIFI -> PlaybackItem.AudioQuality.Lossless
                    AudioQuality.MQA -> PlaybackItem.AudioQuality.Mqa
                    AudioQuality.SONY360 -> PlaybackItem.AudioQuality.Sony360
                },
            )
        val playbackState = MediaPlaybackState(createPlaybackState(state), event)
        mediaSession.updatePlaybackState(playbackState)
    }

    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        reason: Int,
    ) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        this.playWhenReady = playWhenReady
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        super<PlayerEventListener>.onIsLoadingChanged(isLoading)
        // A loading change maps to PLAYING while the player is ready and playback is requested, and
        // to PAUSED otherwise.
        notifyStateChange(
            if (playWhenReady && isReady) {
                PlaybackStateCompat.STATE_PLAYING
            } else {
                PlaybackStateCompat.STATE_PAUSED
            },
        )
    }

    /**
     * Radio controls depend only on the first item; an empty queue or a non-radio first item just
     * refreshes the session.
     */
    override fun onPlaylistSet(queue: List<MediaItem>) {
        super<PlayerEventListener>.onPlaylistSet(queue)
        if (queue.firstOrNull()?.mediaMetadata?.isRadio() == true) {
            mediaSession.enableRadioControls()
        } else {
            mediaSession.refresh()
        }
    }

    override fun onPositionDiscontinuity(
        oldPosition: PositionInfo,
        newPosition: PositionInfo,
        reason: Int,
    ) {
        super<PlayerEventListener>.onPositionDiscontinuity(oldPosition, newPosition, reason)
        // These states pass through the same repeat check, so two consecutive discontinuities with
        // reason 0 push only once.
        when (reason) {
            0 -> notifyStateChange(PlaybackStateCompat.STATE_SKIPPING_TO_QUEUE_ITEM)
            1 -> notifyStateChange(PlaybackStateCompat.STATE_REWINDING)
            else -> Unit
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Set first, since super reports the state as a loading change.
        isReady = playbackState == 3
        super<PlayerEventListener>.onPlaybackStateChanged(playbackState)
        // State 2 pushes buffering; state 3 pushes playing only when playback is requested, and
        // other states push nothing here.
        when (playbackState) {
            2 -> notifyStateChange(PlaybackStateCompat.STATE_BUFFERING)
            3 -> {
                if (playWhenReady) {
                    notifyStateChange(PlaybackStateCompat.STATE_PLAYING)
                }
            }
        }
    }

    /**
     * Listeners and the state provider are in place before the first refresh of the session.
     */
    override fun start() {
        player.addListener(this)
        qualitySource.addListener(this)
        mediaSession.registerStateProvider(sessionStateProvider)
        mediaSession.refresh()
    }

    override fun release() {
        player.removeListener(this)
        qualitySource.removeListener(this)
        mediaSession.release()
    }

    override fun onQualityApplied(quality: AudioQuality) {
        super.onQualityApplied(quality)
        // Uses the quality passed in rather than the manager's value, and updates only metadata,
        // not the playback state.
        val currentItem = player.getCurrentMediaItem()
        if (shouldSkipTracking(currentItem)) return
        val event =
            currentItem.mediaMetadata.buildPlaybackEvent(
                currentItem.mediaId,
                when (quality) {
                    AudioQuality.REGULAR -> PlaybackItem.AudioQuality.Lossy
                    AudioQuality.HIFI -> PlaybackItem.AudioQuality.Lossless
                    AudioQuality.MQA -> PlaybackItem.AudioQuality.Mqa
                    AudioQuality.SONY360 -> PlaybackItem.AudioQuality.Sony360
                },
            )
        mediaSession.updateMetadata(event)
    }

    override fun onMediaItemsChanged(
        mediaItem: MediaItem,
        reason: Int,
    ) {
        super<PlayerEventListener>.onMediaItemsChanged(mediaItem, reason)
        // Checks the changed item itself, not the player's current item, before building its
        // metadata.
        if (shouldSkipTracking(mediaItem)) return
        val event =
            mediaItem.mediaMetadata.buildPlaybackEvent(
                mediaItem.mediaId,
                when (qualitySource.quality) {
                    AudioQuality.REGULAR -> PlaybackItem.AudioQuality.Lossy
                    AudioQuality.HIFI -> PlaybackItem.AudioQuality.Lossless
                    AudioQuality.MQA -> PlaybackItem.AudioQuality.Mqa
                    AudioQuality.SONY360 -> PlaybackItem.AudioQuality.Sony360
                },
            )
        mediaSession.updateMetadata(event)
    }
}
