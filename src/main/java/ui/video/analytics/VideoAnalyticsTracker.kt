/*
 * Turns playback signals into chapter analytics. VideoChaptersPlaybackTracking reports chapter
 * boundaries. A start records a report on the analytics session and notifies registered listeners.
 * An end sends the chapter's watched seconds from ChapterWatchTimer as a video playback event.
 * Play, pause and end calls from PlayerEventListener drive both the chapter poller and the timer.
 */
package ui.video.analytics

import app.analytics4.AnalyticsTracker
import video.player2.VideoChapter
import app.analytics5.PlaybackEvents2
import media.PlaybackEventFactory
import video.util.toVideoMetadata
import app.playback.ui.Player
import app.playback3.getContainerId
import reporting.SvodReportManager
import app.video.error.VideoChaptersAdapter
import java.util.concurrent.TimeUnit

class VideoAnalyticsTracker(
    private val watchTimer: ChapterWatchTimer,
    private val chapterTracker: VideoChaptersPlaybackTracking,
    private val analyticsService: AnalyticsTracker,
    private val eventFactory: PlaybackEventFactory,
    private val eventLogger: VideoChaptersAdapter,
    private val player: Player,
) {
    fun interface ChapterTrackingListener {
        fun onChapterStarted(chapter: VideoChapter)
    }

    /**
     * A set, so registering the same listener twice notifies it once.
     */
    private val listeners = mutableSetOf<ChapterTrackingListener>()

    private val analyticsSession: SvodReportManager
        get() = analyticsService.svodAnalytics

    private val isAnalyticsEnabled: Boolean
        get() = analyticsService.initResult

    /**
     * Overwrites the chapter tracker's lateinit listener. The tracker must not run its poller
     * before this tracker is constructed.
     */
    init {
        chapterTracker.listener =
            object : VideoChaptersPlaybackTracking.ChapterListener {
                override fun onChapterStarted(chapter: VideoChapter) {
                    trackChapterStart(chapter)
                    listeners.forEach { it.onChapterStarted(chapter) }
                }

                override fun onChapterEnded(chapter: VideoChapter) {
                    trackChapterEnd(chapter)
                }
            }
    }

    private fun trackChapterEnd(chapter: VideoChapter) {
        // The elapsed time is read before reset, because reset clears the total and restarts the
        // span when playback is still on.
        val seconds = watchTimer.stopAndGetElapsedSeconds()
        sendTrackEnd(chapter.title ?: "", seconds)
        watchTimer.reset()
    }

    fun addListener(onChapterStarted: ChapterTrackingListener) {
        listeners.add(onChapterStarted)
    }

    fun removeListener(onChapterStarted: ChapterTrackingListener) {
        listeners.remove(onChapterStarted)
    }

    private fun trackChapterStart(chapter: VideoChapter) {
        eventLogger.selectChapter(chapter)
        // Records the timeline's container id, the chapter title and start time, and the current
        // epoch time in seconds.
        analyticsSession.recordSvodReport(
            player.getCurrentTimeline().getContainerId(),
            chapter.title,
            chapter.startTime,
            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()),
        )
    }

    private fun sendTrackEnd(
        episodeTitle: String,
        durationSeconds: Double,
    ) {
        // Nothing is sent when analytics initialisation failed, when no time was watched, or when
        // the current media item gives no metadata.
        if (!isAnalyticsEnabled) return
        if (durationSeconds == 0.0) return
        val videoMetadata =
            player.getCurrentMediaItem().toVideoMetadata(episodeTitle) ?: return
        val context =
            eventFactory.create(
                PlaybackEvents2.UserContentPlayed.ContentType.Video,
                PlaybackEvents2.Metadata.StopReason.TrackEnd,
                null,
            )
        analyticsService.trackVideoPlayback(
            videoMetadata,
            durationSeconds,
            context,
        )
    }

    fun onPlaybackEnded() {
        val title = chapterTracker.currentChapter?.title
        // The open span is closed and read before the timer's playing flag is cleared.
        val elapsedSeconds = watchTimer.stopAndGetElapsedSeconds()
        sendTrackEnd(title.orEmpty(), elapsedSeconds)
        watchTimer.setPlaying(false)
        // The poller is stopped, then the current and previous chapters are cleared.
        chapterTracker.stop()
        chapterTracker.reset()
    }

    fun onPlaybackStarted() {
        chapterTracker.start()
        watchTimer.setPlaying(true)
    }

    fun onPlaybackPaused() {
        chapterTracker.stop()
        watchTimer.setPlaying(false)
    }
}
