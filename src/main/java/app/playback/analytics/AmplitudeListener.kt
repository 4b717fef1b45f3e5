/*
 * Reports audio plays to the analytics tracker along two paths. When PlaybackStats are ready for a
 * window, onPlaybackStatsReady reports the seconds spent in playback state 3, with a stop reason,
 * the repeat mode and the quality last applied to that item. On each item transition, the outgoing
 * track's wall-clock time is reported at Lossy quality through reportTrackPlay. qualityByTrackId
 * carries quality from onQualityApplied, which fills it, to the stats path, which drains it.
 */
package app.playback.analytics

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Timeline
import app.playback3.buildPlaybackEvent
import app.playback3.getDuration
import app.playback3.isRadio
import app.playback3.isVideo
import app.playback.model.PlaybackItem
import app.playback.ui.Player
import app.playback.ui.PlayerEventListener
import quality.AudioQuality
import quality.QualityListener
import quality.QualityManager
import media.PlaybackEventFactory as EventFactory
import app.analytics5.PlaybackEvents2
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.PlaybackStats
import com.google.android.exoplayer2.analytics.PlaybackStatsListener
import tracking.AudioTracker
import app.analytics4.AnalyticsTracker
import kotlin.math.abs

class AmplitudeListener(
    private val eventTracker: AnalyticsTracker,
    private val player: Player,
    private val sessionRegistry: QualityManager,
    private val eventFactory: EventFactory,
) : PlaybackStatsListener.Callback,
    PlayerEventListener,
    AnalyticsListener,
    QualityListener,
    AudioTracker {
    private var currentTrack: MediaItem? = null
    private var trackStartTime: Long? = null
    private val qualityByTrackId = HashMap<String, AudioQuality>()

    /**
     * Media position of the last entry in the media time history; an empty history gives
     * Long.MAX_VALUE.
     */
    private fun getTrackLength(progress: PlaybackStats): Long = progress.mediaTimeHistory.lastOrNull()?.get(1) ?: Long.MAX_VALUE

    /**
     * The value comes from the player's repeat mode: 0, 1 and 2 give Off, One and All. Any other value
     * gives null.
     */
    private fun getRepeatMode(): PlaybackEvents2.Metadata.RepeatMode? {
        return when (player.getRepeatMode()) {
            0 -> PlaybackEvents2.Metadata.RepeatMode.Off
            1 -> PlaybackEvents2.Metadata.RepeatMode.One
            2 -> PlaybackEvents2.Metadata.RepeatMode.All
            else -> null
        }
    }

    /**
     * Checks in order: suppressed playback gives Chromecast, and moving from a radio current item
     * to a non-radio one gives Radio. A played length more than a second off the item's duration
     * gives TrackSkip, and anything else gives TrackEnd.
     */
    private fun resolveTrackEndType(
        mediaItem: MediaItem,
        progress: PlaybackStats,
    ): PlaybackEvents2.Metadata.StopReason {
        val currentItem = player.getCurrentMediaItem()
        val currentTag = currentItem.mediaMetadata
        val newTag = mediaItem.mediaMetadata
        return when {
            player.isPlaybackSuppressed() ->
                PlaybackEvents2.Metadata.StopReason.Chromecast
            currentTag.isRadio() && !newTag.isRadio() ->
                PlaybackEvents2.Metadata.StopReason.Radio
            // Example: a last media time of 181500 against a duration of 180000 differs by 1500,
            // which is above 1000, so the result is TrackSkip. A time of 180400 differs by 400 and
            // falls through to TrackEnd. With an empty history the length is Long.MAX_VALUE, which
            // lands here as TrackSkip for ordinary durations.
            abs(getTrackLength(progress) - newTag.getDuration()) > MILLIS_PER_SECOND ->
                PlaybackEvents2.Metadata.StopReason.TrackSkip
            currentItem.mediaId == mediaItem.mediaId ->
                PlaybackEvents2.Metadata.StopReason.TrackEnd
            else ->
                PlaybackEvents2.Metadata.StopReason.TrackEnd
        }
    }

    /**
     * Serves the wall-clock path: no repeat mode, always Lossy, and TrackSkip when no next item
     * exists or TrackEnd when one does.
     */
    private fun reportTrackPlay(
        mediaItem: MediaItem,
        duration: Long,
        nextItem: MediaItem?,
    ) {
        // Integer division drops the remainder: 1999 ms gives 1 second, while 999 ms gives 0 and
        // nothing is reported.
        val seconds = duration / MILLIS_PER_SECOND
        if (seconds == 0L) return
        val trackEndType =
            if (nextItem == null) {
                PlaybackEvents2.Metadata.StopReason.TrackSkip
            } else {
                PlaybackEvents2.Metadata.StopReason.TrackEnd
            }
        val metadata =
            eventFactory.create(
                PlaybackEvents2.UserContentPlayed.ContentType.Audio,
                trackEndType,
                null,
            )
        val event =
            mediaItem.mediaMetadata.buildPlaybackEvent(
                mediaItem.mediaId,
                PlaybackItem.AudioQuality.Lossy,
            )
        eventTracker.trackAudioPlayback(event, seconds.toDouble(), metadata)
    }

    private fun isExcludedTrack(mediaItem: MediaItem): Boolean = mediaItem.mediaMetadata.isVideo() || mediaItem.mediaMetadata.isRadio()

    override fun start() {
        player.addListener(this)
        sessionRegistry.addListener(this)
    }

    override fun onPlaybackStatsReady(
        eventTime: AnalyticsListener.EventTime,
        progress: PlaybackStats,
    ) {
        // The item comes from the event's own timeline window, so it can differ from the player's
        // current item that resolveTrackEndType compares it with.
        val mediaItem = eventTime.timeline.getWindow(eventTime.windowIndex, Timeline.Window()).mediaItem
        // Time in state 3 is truncated to whole seconds; under one second, or a video or radio
        // item, ends the call with no report.
        val seconds = progress.getPlaybackStateDurationMs(3) / MILLIS_PER_SECOND
        if (seconds <= 0 || isExcludedTrack(mediaItem)) return

        val metadata =
            eventFactory.create(
                PlaybackEvents2.UserContentPlayed.ContentType.Audio,
                resolveTrackEndType(mediaItem, progress),
                getRepeatMode(),
            )

        // Removing the entry means a later report for the same id falls back to REGULAR unless
        // quality is applied again.
        val quality = qualityByTrackId.remove(mediaItem.mediaId) ?: AudioQuality.REGULAR

        val event =
            mediaItem.mediaMetadata.buildPlaybackEvent(
                mediaItem.mediaId,
                when (quality) {
                    AudioQuality.REGULAR -> PlaybackItem.AudioQuality.Lossy
                    AudioQuality.HIFI -> PlaybackItem.AudioQuality.Lossless
                    AudioQuality.MQA -> PlaybackItem.AudioQuality.Mqa
                    AudioQuality.SONY360 -> PlaybackItem.AudioQuality.Sony360
                },
            )
        eventTracker.trackAudioPlayback(event, seconds.toDouble(), metadata)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?) {
        super<PlayerEventListener>.onMediaItemTransition(mediaItem)
        val lastTrack = currentTrack
        if (lastTrack != null) {
            // With no recorded start time the duration comes out as 0, and reportTrackPlay drops
            // it.
            val playTime = trackStartTime ?: System.currentTimeMillis()
            val duration = System.currentTimeMillis() - playTime
            reportTrackPlay(lastTrack, duration, mediaItem)
        }
        currentTrack = mediaItem
        trackStartTime = if (mediaItem != null) System.currentTimeMillis() else null
    }

    override fun release() {
        player.removeListener(this)
        sessionRegistry.removeListener(this)
    }

    /**
     * Quality is stored against whatever item the player holds at this moment, and is used only
     * when a stats report for that id arrives later.
     */
    override fun onQualityApplied(quality: AudioQuality) {
        val mediaItem = player.getCurrentMediaItem()
        if (isExcludedTrack(mediaItem)) return
        qualityByTrackId[mediaItem.mediaId] = quality
    }

    companion object {
        private const val MILLIS_PER_SECOND = 1000L
        private const val STEP = 1
    }
}
