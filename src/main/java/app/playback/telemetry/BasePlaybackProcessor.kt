/*
 * Serves as the base for playback telemetry processors. Subclasses implement the player-event
 * hooks and how tasks are launched. This class reads position and playing state from the
 * PlaybackState on the main dispatcher. It saves events through the DAO and starts the uploader on
 * the IO dispatcher. It turns recorded entries into seconds and a watched percentage.
 */
package app.playback.telemetry

import playback.event.PlaybackEvent
import app.playback.storage.TelemetryDao
import app.telemetry.roundUp
import app.telemetry.uploader.TelemetryEventsUploader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.playback.entry.PlaybackEntry
import playback.telemetry2.PlayingState
import java.util.Timer

abstract class BasePlaybackProcessor(
    val scope: CoroutineScope,
    private val store: TelemetryDao,
    private var state: PlaybackState,
    private val flusher: TelemetryEventsUploader
) {
    abstract fun seekTo(position: Long)
    abstract fun seekRelative(position: Long)
    abstract fun play()
    abstract fun stop()
    abstract fun setPosition(position: Long)
    abstract fun pause()
    abstract fun launchTask(task: suspend () -> Unit)

    // Negative positions are reported as 0
    suspend fun getCurrentTimestamp(): Long {
        return withContext(Dispatchers.Main) {
            state.getPosition().takeIf { it >= 0 } ?: 0L
        }
    }

    protected suspend fun saveTelemetryEntity(entity: PlaybackEvent) {
        withContext(Dispatchers.IO) {
            store.saveEvent(entity)
            // The uploader is started after every saved event.
            flusher.start()
        }
    }

    val entries = arrayListOf<PlaybackEntry>()

    private class TimestampComparator : Comparator<PlaybackEntry> {
        override fun compare(o1: PlaybackEntry, o2: PlaybackEntry) =
            compareValues(o1.start, o2.start)
    }

    fun cancelTimer(timer: Timer?) {
        if (timer != null) {
            timer.cancel();
            // Purge drops the cancelled tasks from the timer's queue; a null timer is ignored.
            timer.purge()
        }
    }

    protected fun totalDurationSeconds(entries: List<PlaybackEntry>): Double {
        return millisToSeconds(entries.map { it.duration }.sum())
    }

    protected fun millisToSeconds(duration: Long): Double {
        // Divides by 1000 and rounds to two decimals through roundUp, e.g. 1234 ms gives about
        // 1.23.
        return roundUp(duration.toDouble() / 1000, 2)
    }

    // Receiver forms of the helpers, as the chapter processor calls them.
    @JvmName("millisToSecondsOf")
    protected fun Long.millisToSeconds(): Double = millisToSeconds(this)
    @JvmName("totalDurationSecondsOf")
    protected fun List<PlaybackEntry>.totalDurationSeconds(): Double = totalDurationSeconds(this)
    @JvmName("calculatePercentageOf")
    protected fun List<PlaybackEntry>.calculatePercentage(duration: Long?): Double? = calculatePercentage(this, duration)
    @JvmName("cancelTimerOf")
    protected fun Timer?.cancelTimer() = cancelTimer(this)

    protected fun calculatePercentage(entries: List<PlaybackEntry>, duration: Long?): Double? {
        duration ?: return null
        // Returns null for a null, zero or negative duration, so no percentage is reported.
        val positiveDuration = duration.takeIf { it > 0 } ?: return null
        val listOfIntervals = arrayListOf<PlaybackEntry>()
        // Entries are sorted by start, and empty ones are dropped. An entry whose start lies in
        // the current interval is absorbed, and the interval takes the larger size. Otherwise the
        // interval is closed and the entry starts a new one. The seed entry is counted too.
        var previous = PlaybackEntry(0, 0)
        entries.sortedWith(TimestampComparator())
            .filter {
                it.size > 0.0
            }
            .apply {
                for (entry in this) {
                    if (previous.contains(entry.start)) {
                        if (entry.size > previous.size) {
                            previous.size = entry.size
                        }
                        continue
                    }
                    listOfIntervals.add(previous)
                    previous = entry
                }
                listOfIntervals.add(previous)
            }
        val totalTimeMs = listOfIntervals.sumOf { it.duration }
        // Merged time over total duration, as a percentage, e.g. 5000 ms of 20000 gives 25.0.
        return roundUp((totalTimeMs.toDouble() / positiveDuration) * 100, 2)
    }

    suspend fun getPlayingStatus(): PlayingState {
        // The playing flag is read on the main dispatcher, like the position above.
        return if (withContext(Dispatchers.Main) {
                state.isPlaying()
            }) {
            PlayingState.Playing
        } else {
            PlayingState.Paused
        }
    }
}
