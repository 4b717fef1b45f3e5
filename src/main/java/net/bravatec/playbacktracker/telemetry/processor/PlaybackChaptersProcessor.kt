/*
 * Turns the playback position into chapter start and end telemetry events for one session. Each
 * call to play runs chaptersProcessing. It compares the chapter holding the current position with
 * activeChapter, stores start and end events through the base class, and arms a Timer that reruns
 * it at the next chapter boundary. While a chapter is active, listened ranges gather in the shared
 * entries list. An ended event is first built from them into endedChapter and saved later, after
 * which the ranges are cleared. Processing waits until every chapter has an end timestamp, which
 * seekTo supplies for the last open one.
 */
package net.bravatec.playbacktracker.telemetry.processor

import playback.event.PlaybackChapterEndedEvent
import playback.event.PlaybackChapterStartedEvent
import playback.event.PlaybackStartedEvent
import java.util.Timer
import java.util.TimerTask
import kotlin.math.absoluteValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.PlaybackChapter
import app.playback.telemetry.BasePlaybackProcessor
import app.playback.telemetry.PlaybackState
import playback.telemetry2.PlaybackEndReason
import playback.telemetry2.PlayingState
import app.playback.storage.TelemetryDao
import playback.extra.PlaybackExtra as ChapterEntry
import app.playback.entry.PlaybackEntry
import app.telemetry.uploader.TelemetryEventsUploader
import timber.log.Timber

class PlaybackChaptersProcessor(
    scope: CoroutineScope,
    dao: TelemetryDao,
    private val session: PlaybackStartedEvent,
    private var chapters: List<ChapterEntry>,
    state: PlaybackState,
    uploader: TelemetryEventsUploader,
) : BasePlaybackProcessor(scope, dao, state, uploader) {

    /**
     * The chapter whose end timestamp was filled in by seekTo; no boundary timer is armed while it
     * is the active chapter.
     */
    private var lastChapter: ChapterEntry? = null
    private var chapterTimer: Timer? = null
    /**
     * Chapter currently being listened to, or null while the position lies outside every chapter.
     */
    var activeChapter: ChapterEntry? = null
    /**
     * Prepared but not yet saved ended event; prepareEndedChapter fills it at most once and
     * storeChapterEnded saves and clears it.
     */
    private var endedChapter: PlaybackChapterEndedEvent? = null

    private suspend fun chaptersProcessing() {
        val currentTimestamp = getCurrentTimestamp()
        // If chapters overlap, the first one in list order wins.
        val actualChapter = chapters.firstOrNull { it.contains(currentTimestamp) }
        if (actualChapter != null) {
            when {
                activeChapter == null -> {
                    chapterStarted(actualChapter)
                }

                // On a chapter change the old chapter's event is prepared here, then saved inside
                // chapterStarted before the new start event.
                activeChapter != actualChapter -> {
                    prepareEndedChapter()
                    chapterStarted(actualChapter)
                }
            }
            nextChapterWatcher(actualChapter.endTimestamp)
            // Drops an ended event left by pause when playback resumed in the same chapter, so it
            // is never saved.
            endedChapter = null
        } else {
            if (activeChapter != null) {
                prepareEndedChapter()
                storeChapterEnded()
            }
            activeChapter = null
            val nextChapter = chapters.filter { currentTimestamp < it.startTime }.minByOrNull { it.startTime }
            // Before the next chapter starts, a wake-up is set for its start time only.
            if (nextChapter != null) {
                nextChapterWatcher(nextChapter.startTime)
            }
        }
    }

    /**
     * Builds the chapter summary from copies of the recorded ranges, leaving entries unchanged,
     * and returns null for a chapter without an end timestamp. Example: with end 60000 and current
     * 59500 the gap is 500, so an open range ends at 60000; with current 40000 it ends at 40000.
     */
    private fun createChapterEvent(chapter: ChapterEntry): PlaybackChapter? {
        val endTimestamp = chapter.endTimestamp ?: return null
        val ranges = entries.map { it.copy() }
        // Close open or overrunning ranges at the chapter end (or at the current position if playback stopped earlier)
        ranges.forEach {
            if (it.start == endTimestamp) {
                it.end = it.start
            } else if ((it.end == 0L) || (it.end > endTimestamp)) {
                it.end = if ((endTimestamp - chapter.currentTimestamp).absoluteValue < 1000) {
                    endTimestamp
                } else {
                    chapter.currentTimestamp
                }
            }
        }
        val invalidRanges = ranges.filter { it.duration < 0 }
        if (invalidRanges.isNotEmpty()) {
            Timber.e(TelemetryRangeValidatingException(chapter, ranges))
        }
        // Ranges with negative duration were logged above and, like zero-length ones, are left out
        // of duration and progress.
        val validatedRanges = ranges.filter { it.duration > 0 }
        return PlaybackChapter(
            title = chapter.title,
            marker = chapter.startTime.millisToSeconds(),
            duration = validatedRanges.totalDurationSeconds(),
            maxTimestamp = chapter.maxTimestamp.millisToSeconds(),
            currentTimestamp = chapter.currentTimestamp.millisToSeconds(),
            progress = validatedRanges.calculatePercentage(chapter.duration),
        )
    }

    /**
     * A null timestamp returns before the cancel, so any earlier timer keeps running; otherwise
     * the earlier timer is cancelled so only one wake-up is pending. A timestamp already in the
     * past arms nothing.
     */
    private suspend fun nextChapterWatcher(timestamp: Long?) {
        timestamp ?: return
        chapterTimer.cancelTimer()
        if (activeChapter != null && lastChapter != null && activeChapter?.startTime == lastChapter?.startTime) return
        val delay = timestamp - getCurrentTimestamp()
        if (delay >= 0) {
            val timer = Timer(timerName)
            timer.schedule(
                object : TimerTask() {
                    override fun run() {
                        // The TimerTask runs on the timer's own thread, so processing is handed
                        // back to the coroutine scope.
                        scope.launch { chaptersProcessing() }
                    }
                },
                delay
            )
            chapterTimer = timer
        }
    }

    private fun prepareEndedChapter() {
        // Keeps the first prepared event, so a pause followed by a chapter change does not rebuild
        // it from later ranges.
        if (endedChapter != null) return
        val chapterToRegister = activeChapter ?: return
        val chapterEvent = createChapterEvent(chapterToRegister) ?: return
        val endTimestamp = chapterToRegister.endTimestamp
        // Completed when the position is within one second of the chapter end, otherwise Skipped.
        endedChapter = PlaybackChapterEndedEvent(
            metadata = session,
            chapter = chapterEvent,
            reason = if (endTimestamp != null && (endTimestamp - chapterToRegister.currentTimestamp).absoluteValue < 1000)
                PlaybackEndReason.Completed else PlaybackEndReason.Skipped,
        )
    }

    private suspend fun storeChapterEnded() {
        endedChapter?.let {
            saveTelemetryEntity(it)
            endedChapter = null
            // Clearing the ranges makes the next chapter's measurements start from nothing.
            entries.clear()
        }
    }

    private suspend fun chapterStarted(chapter: ChapterEntry) {
        activeChapter = chapter
        val chapterToRegister = PlaybackChapterStartedEvent(
            metadata = session,
            chapter = PlaybackChapter(
                title = chapter.title,
                marker = chapter.startTime.millisToSeconds(),
            )
        )
        // Saves any ended event of the previous chapter before this start event, keeping
        // end-then-start order.
        storeChapterEnded()
        saveTelemetryEntity(chapterToRegister)
        val timestamp = getCurrentTimestamp()
        // Positions within a second of the chapter start snap to it
        val position = if ((timestamp - chapter.startTime).absoluteValue < 1000) chapter.startTime else timestamp
        setPosition(position)
    }

    /**
     * The argument becomes the end timestamp of the last chapter that has none, and values of zero
     * or less are ignored. While playing, this re-enters play so processing can begin once every
     * chapter is closed.
     */
    override fun seekTo(duration: Long) {
        if (duration <= 0) return
        val openChapter = chapters.lastOrNull { it.endTimestamp == null }
        if (openChapter != null) {
            openChapter.endTimestamp = duration
            lastChapter = openChapter
        }
        scope.launch {
            if (getPlayingStatus() == PlayingState.Playing) {
                play()
            }
        }
    }

    /**
     * Saves a pending or newly prepared ended event before the given task runs, both inside one
     * coroutine.
     */
    override fun launchTask(task: suspend () -> Unit) {
        scope.launch {
            if (endedChapter == null) {
                prepareEndedChapter()
            }
            storeChapterEnded()
            task.invoke()
        }
    }

    override fun play() {
        // Chapters are only processed once every chapter has an end timestamp
        val openChapter = chapters.lastOrNull { it.endTimestamp == null }
        if (openChapter == null) {
            scope.launch { chaptersProcessing() }
        }
    }

    /**
     * Prepares but does not save the ended event; a later task or chapter change saves it, or
     * resuming in the same chapter drops it.
     */
    override fun pause() {
        chapterTimer.cancelTimer()
        prepareEndedChapter()
    }

    /**
     * Moves the start of the latest range to the offset, only when the offset falls inside the
     * active chapter.
     */
    override fun seekRelative(offset: Long) {
        val chapter = activeChapter
        if (chapter != null && chapter.contains(offset)) {
            val entry = entries.lastOrNull()
            entry?.start = offset
        }
    }

    /**
     * Opens a new range at the position unless one is still open (end of 0) or the position lies
     * outside the active chapter.
     */
    override fun setPosition(position: Long) {
        val chapter = activeChapter ?: return
        if (!chapter.contains(position)) return
        val entry = entries.lastOrNull { it.end == 0L }
        if (entry != null) return
        entries.add(PlaybackEntry(position))
    }

    /**
     * Only the timer is cancelled; a prepared ended event stays in place.
     */
    override fun stop() {
        chapterTimer.cancelTimer()
    }

    /**
     * Logged, not thrown, when a closed range would have negative duration.
     */
    data class TelemetryRangeValidatingException(
        val chapter: ChapterEntry,
        val ranges: List<PlaybackEntry>,
    ) : Exception()

    companion object {
        private const val timerName = "NextChapterTimer"
    }
}
