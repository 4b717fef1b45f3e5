/*
 * Tracks one playback session as telemetry: play saves the started event once and opens a range of
 * played positions, and seekRelative closes the open range and saves why it ended. Two timers feed
 * it: one raises the highest position reached every 200 ms, and one saves a progress snapshot
 * every 60 s. launchTask ends the session by stopping both timers, closing the range and saving
 * the ended event, then runs the caller's callback on the main dispatcher. When chapters are
 * given, most calls are also forwarded to a chapters processor.
 */
package app.playback.telemetry

import app.model.PlaybackChapter
import playback.extra.PlaybackExtra as PlaybackChapterEntry
import app.playback.entry.PlaybackEntry
import app.playback.storage.TelemetryDao
import app.telemetry.uploader.TelemetryEventsUploader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bravatec.playbacktracker.telemetry.processor.PlaybackChaptersProcessor
import playback.event.PlaybackEndedEvent
import playback.event.PlaybackProgressedEvent
import playback.event.PlaybackRangeEndedEvent
import playback.event.PlaybackRangeStartedEvent
import playback.event.PlaybackStartedEvent
import playback.telemetry2.PlaybackEndReason
import java.util.Timer
import java.util.TimerTask

/**
 * Thread names for the two java.util.Timer instances below.
 */
private const val progressedEventTimerName = "ProgressedEventTimer"
private const val maxTimestampTimerName = "MaxTimestampTimer"

internal class PlaybackTelemetryStatesProcessor(
    scope: CoroutineScope,
    private val repository: TelemetryDao,
    private val startEvent: PlaybackStartedEvent,
    private var chapters: List<PlaybackChapterEntry>? = null,
    private var clock: PlaybackState,
    private var listener: TelemetryEventsUploader,
) : BasePlaybackProcessor(scope, repository, clock, listener) {

    // Only created when there is at least one chapter
    private val lazyChaptersProcessor = lazy {
        // Evaluated once, on the first getChaptersProcessor call; a null or empty list leaves
        // every forwarding call below a no-op.
        val startedEvent = chapters?.takeIf(List<*>::isNotEmpty) ?: return@lazy null
        PlaybackChaptersProcessor(
            scope = scope,
            dao = repository,
            session = startEvent,
            chapters = startedEvent,
            state = clock,
            uploader = listener,
        )
    }

    private var progressedEventTimer: Timer? = null
    private var maxTimestampTimer: Timer? = null
    /**
     * Stays null until seekTo gets a positive position; until then the end reason is always Closed
     * and range ends are always Skipped.
     */
    private var duration: Long? = null
    /**
     * Highest position seen, in milliseconds; it is only ever raised, so seeking back does not
     * lower it.
     */
    private var maxTimestamp = 0L

    // Set once the started event has been saved
    private var ended = false

    // Set when saving the started event begins
    private var startedSaving = false

    private fun getChaptersProcessor() = lazyChaptersProcessor.value

    /**
     * Folds the current position into the running maximum: with maxTimestamp 40_000 and position
     * 35_000 it returns 40_000 unchanged.
     */
    private suspend fun getMaxTimestamp(): Long {
        val timestamp = getCurrentTimestamp()
        if (timestamp > maxTimestamp) maxTimestamp = timestamp
        return maxTimestamp
    }

    private suspend fun getPlaybackEndedReason(): PlaybackEndReason {
        // A missing or non-positive duration means completion cannot be judged; with duration
        // 120_000, position 120_000 gives Completed and 90_000 gives Closed.
        val endPosition = duration?.takeIf { it > 0L } ?: return PlaybackEndReason.Closed
        val timestamp = getCurrentTimestamp()
        return if (timestamp >= endPosition) PlaybackEndReason.Completed else PlaybackEndReason.Closed
    }

    private suspend fun playbackProgressed() {
        val timestamp = getCurrentTimestamp()
        // Works on copies so the open range can be cut at the current position for this snapshot
        // while the live entry stays open (end 0).
        val stamp = entries.map {
            val entry = it.copy()
            if (entry.end == 0L) entry.setEnd(timestamp)
            return@map entry
        }
        // The chapter is attached only while a chapter processor exists and reports an active
        // chapter.
        val activeChapter = getChaptersProcessor()?.activeChapter
        val chapter = if (activeChapter != null) {
            PlaybackChapter(
                title = activeChapter.title,
                marker = activeChapter.startTime.millisToSeconds(),
            )
        } else null
        val event = PlaybackProgressedEvent(
            metadata = startEvent,
            chapter = chapter,
            duration = totalDurationSeconds(stamp),
            maxTimestamp = getMaxTimestamp().millisToSeconds(),
            currentTimestamp = timestamp.millisToSeconds(),
            progress = calculatePercentage(stamp, duration),
            status = getPlayingStatus(),
        )
        saveTelemetryEntity(event)
    }

    private suspend fun storePlaybackEnded(position: Long, actionAfterSaved: suspend () -> Unit) {
        val event = PlaybackEndedEvent(
            metadata = startEvent,
            duration = totalDurationSeconds(entries),
            maxTimestamp = getMaxTimestamp().millisToSeconds(),
            currentTimestamp = position.millisToSeconds(),
            progress = calculatePercentage(entries, duration),
            reason = getPlaybackEndedReason(),
        )
        saveTelemetryEntity(event)
        // The callback runs only after the save has returned, on the main dispatcher.
        withContext(Dispatchers.Main) { actionAfterSaved() }
    }

    private fun startMaxTimestampWatcher() {
        // Guards against a second timer; pause and stop reset the field to null so the next play
        // can start a new one.
        if (maxTimestampTimer != null) return
        maxTimestampTimer = Timer(maxTimestampTimerName).apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // The TimerTask runs on the timer thread, so the update is launched into the
                    // scope; it also pushes the active chapter's end forward to the current
                    // position.
                    scope.launch {
                        val timestamp = getCurrentTimestamp()
                        if (timestamp > maxTimestamp) {
                            maxTimestamp = timestamp
                        }
                        getChaptersProcessor()
                            ?.activeChapter
                            ?.setEnd(timestamp)
                    }
                }
            }, 200, 200)
        }
    }

    private fun startProgressedEventWatcher() {
        // There is no guard here; play calls this only on its first pass, when the started event
        // is saved.
        progressedEventTimer = Timer(progressedEventTimerName).apply {
            schedule(object : TimerTask() {
                override fun run() {
                    scope.launch { playbackProgressed() }
                }
            }, 60_000, 60_000)
        }
    }

    override fun seekTo(position: Long) {
        // Any positive seek target is kept as the duration used for end reasons and percentages.
        if (position > 0L) {
            duration = position
        }
        getChaptersProcessor()?.seekTo(position)
    }

    override fun launchTask(task: suspend () -> Unit) {
        // Does nothing until play has saved the started event.
        if (!ended) return
        cancelTimer(progressedEventTimer)
        cancelTimer(maxTimestampTimer)
        val position = clock.getPosition()
        scope.launch {
            // Closes the open range first, so the ended event totals include it.
            seekRelative(position)
            // With chapters, their processor decides when to run the ended save; without them, the
            // elvis branch saves directly.
            getChaptersProcessor()?.launchTask {
                storePlaybackEnded(position, task)
            } ?: storePlaybackEnded(position, task)
        }
    }

    override fun play() {
        scope.launch {
            val position = getCurrentTimestamp()
            if (!ended && !startedSaving) {
                // Set before the suspending save, so a second play launched during the save does
                // not save the started event again.
                startedSaving = true
                saveTelemetryEntity(startEvent)
                ended = true
                startProgressedEventWatcher()
            }
            // Runs on every play, so pause and play cycles restart the 200 ms watcher and open a
            // new range.
            startMaxTimestampWatcher()
            setPosition(position)
            getChaptersProcessor()?.play()
        }
    }

    /**
     * Only the max-timestamp watcher stops; the 60 s progress snapshots keep running while paused.
     */
    override fun pause() {
        cancelTimer(maxTimestampTimer)
        maxTimestampTimer = null
        getChaptersProcessor()?.pause()
    }

    override fun stop() {
        cancelTimer(progressedEventTimer)
        cancelTimer(maxTimestampTimer)
        maxTimestampTimer = null
        getChaptersProcessor()?.stop()
    }

    override fun seekRelative(position: Long) {
        val lastEntry = entries.lastOrNull()
        // An already closed last range means there is nothing to end; the chapters processor is
        // then not notified either.
        if (lastEntry != null && lastEntry.end > 0L) return
        getChaptersProcessor()?.seekRelative(position)
        if (lastEntry != null) {
            lastEntry.setEnd(position)
            val state = when {
                // With duration 300_000, ending at 300_000 gives Completed and ending at 150_000
                // gives Skipped.
                duration != null && position >= duration!! -> PlaybackEndReason.Completed
                else -> PlaybackEndReason.Skipped
            }
            val startEvent = PlaybackRangeEndedEvent(
                metadata = startEvent,
                startTimestamp = lastEntry.start.millisToSeconds(),
                endTimestamp = lastEntry.end.millisToSeconds(),
                duration = lastEntry.duration.millisToSeconds(),
                reason = state,
            )
            scope.launch {
                saveTelemetryEntity(startEvent)
            }
        }
    }

    override fun setPosition(position: Long) {
        val currentEntry = entries.lastOrNull()
        // A new range opens only when none exists or the last one is closed, so repeated calls
        // without a seekRelative add nothing.
        if (currentEntry == null || currentEntry.end != 0L) {
            getChaptersProcessor()?.setPosition(position)
            entries.add(PlaybackEntry(start = position))
            scope.launch {
                saveTelemetryEntity(
                    PlaybackRangeStartedEvent(
                        metadata = startEvent,
                        currentTimestamp = position.millisToSeconds(),
                    ))
            }
        }
    }
}
