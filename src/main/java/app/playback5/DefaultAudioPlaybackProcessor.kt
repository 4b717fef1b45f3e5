/*
 * Turns session playback states into listening records: one Playback row per track and one Range
 * row per continuous stretch of play, with the played seconds reported to an update listener when
 * a track changes or ends. The public methods run under the instance lock, filter each state, pair
 * it with the one before it and push events into a shared flow. One collector coroutine then
 * handles the events, and it is the only code that touches the per-track fields. Finish events
 * need a state to have been accepted first.
 */
package app.playback5

import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import app.model.Playback
import app.model.Range
import app.playback.model.FinishPlaybackReason
import app.playback.model.FinishPlaybackState
import app.playback.model.PlaybackItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import metadata.Titled
import net.bravatec.playbacktracker.db.PlaybackDatabase
import timber.log.Timber
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlin.math.max

class DefaultAudioPlaybackProcessor(private val clock: Titled, private val database: PlaybackDatabase?) : CoroutineScope {

    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatchers.IO

    var listener: PlaybackUpdateListener? = null

    /**
     * Timestamps have second precision and an offset such as +02:00, or Z at zero offset.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US)

    /**
     * Row for the track being tracked; null before the first PLAYING state and after a track
     * change or finish.
     */
    private var currentEntry: Playback? = null

    /**
     * No replay or extra buffer: an emit suspends until the collector takes the event, and an
     * event sent with no subscriber is lost.
     */
    private val eventChannel = MutableSharedFlow<Any>()

    /**
     * Seconds summed from the closed ranges of the current entry, including ranges too short to be
     * stored.
     */
    private var playedDuration = 0.0

    /**
     * Seconds: shorter ranges are not stored, and start positions below this are set to 0.
     */
    private var minimumRange = 1.0

    /**
     * Open range in seconds, started by a PLAYING state and closed by the next state or finish
     * event.
     */
    private var playRange: Range? = null

    /**
     * Last accepted state; guarded by the instance lock because both the public methods and the
     * collector change it.
     */
    private var lastPlaybackState: MediaPlaybackState? = null

    init {
        startCollecting()
    }

    private fun startCollecting() {
        // Undispatched, so the collector subscribes before init returns: an event emitted before
        // that would find no subscriber and be dropped.
        launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
            eventChannel.collect(object : FlowCollector<Any> {
                override suspend fun emit(event: Any) {
                    when {
                        event is EnqueuedMediaPlaybackState -> processState(event)
                        event is PlaybackItem -> processMediaInfoUpdate(event)
                        event is FinishPlaybackState -> processFinish(event)
                    }
                }
            })
        }
    }


    /**
     * Builds a PLAYING state at position 0, stamped with the current elapsed realtime, or null
     * when the item has no stream URL.
     */
    private fun createPlaybackState(item: PlaybackItem): MediaPlaybackState? {
        if (item.streamUrl.isBlank()) {
            return null
        }

        val pb = PlaybackStateCompat.Builder()
            .setBufferedPosition(0)
            .setState(PlaybackStateCompat.STATE_PLAYING, 0, 1f, SystemClock.elapsedRealtime())
            .build()

        return MediaPlaybackState(pb, item)
    }

    /**
     * Each event gets its own coroutine, started on the caller's thread, so a caller holding the
     * lock does not wait while emit is suspended.
     */
    private fun emitEvent(event: Any) {
        launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
            eventChannel.emit(event)
        }
    }

    /**
     * Closes the open range, adds its length to playedDuration and returns it. The end is
     * extrapolated from the previous state: previous position 30000 ms with update times 100000
     * and 112000 ms gives (30000 + 12000) / 1000 = 42.0; with start 30.0 the length is 12.0, at
     * least minimumRange, so the range is stored. Without a previous state the length is 0 and
     * nothing is stored.
     */
    private fun finishPlayRange(prev: MediaPlaybackState?, current: MediaPlaybackState): Double {
        val finished = playRange ?: return 0.0
        val entry = currentEntry ?: return 0.0

        val delta = if (prev == null) 0.0 else {
            // End position: previous position plus the time elapsed between the two state updates
            val playedSec = (prev.playbackState.position + (current.playbackState.lastPositionUpdateTime - prev.playbackState.lastPositionUpdateTime)) / 1000.0
            finished.end = max(0.0, playedSec)
            // The length is an absolute difference, so an end before the start still gives a
            // positive length.
            abs(finished.start - finished.end).also { dur ->
                if (dur >= minimumRange) {
                    Timber.e("PT: finish range: [%s: %s], trackId %s, new trackId: %s, ", finished.start, finished.end, entry.trackId, current.media.streamUrl)
                    database?.getStateDao()?.insert(finished)
                }
            }
        }

        playedDuration += delta
        playRange = null
        return delta
    }

    private fun currentTimestamp(): String {
        return dateFormatter.format(OffsetDateTime.now())
    }

    private fun trackIdOf(enqueued: EnqueuedMediaPlaybackState): String {
        return enqueued.mediaPlaybackState.media.streamUrl
    }

    /**
     * The range is closed first so playedDuration is final before processTrackChange reports and
     * resets it; a new range opens only after the old entry is finished.
     */
    private fun processState(enqueued: EnqueuedMediaPlaybackState) {
        Timber.e("PT: PROCESS: %s", enqueued)

        finishPlayRange(enqueued.previousPlaybackState, enqueued.mediaPlaybackState)

        // End of media is checked only when there is a previous state and both the state and the
        // URL are unchanged.
        when {
            enqueued.isTrackOrPositionChanged -> processTrackChange(enqueued)

            enqueued.isEndOfMedia -> notifyContainerEnd(enqueued)
        }

        // Any PLAYING state opens a new range, starting a new entry when the track differs from
        // the current one.
        if (enqueued.mediaPlaybackState.playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
            startPlayRange(enqueued)
        }
    }

    private fun notifyContainerEnd(enqueued: EnqueuedMediaPlaybackState) {
        listener?.onPlaybackUpdate(
            enqueued.mediaPlaybackState.playbackState,
            playedDuration,
            enqueued.mediaPlaybackState.media,
            FinishPlaybackReason.ContainerEnd
        )
    }

    /**
     * Closes the range, then deletes the entry if nothing was played or stamps its end time, and
     * reports the event's own reason unless isFinishedAtDuration.
     */
    private fun processFinish(finish: FinishPlaybackState) {
        Timber.e("PT: processFinishPlaybackState")
        finishPlayRange(finish.previousMediaPlaybackState, finish.mediaPlaybackState)
        val entry = currentEntry

        if (entry != null) {
            // Only an exact 0.0 counts as unplayed; a 0.3 s range is not stored but still keeps
            // the entry.
            when (playedDuration) {
                0.0 ->  database?.getPlaybackDao()?.deleteById(entry.id)
                else -> {
                    entry.endedAt = currentTimestamp()
                    database?.getPlaybackDao()?.update(entry)
                }
            }

            Timber.e("PT: finish playback state: %s, new trackId: %s, playbackDuration %f", entry, finish.mediaPlaybackState.media.streamUrl, playedDuration)
        }

        if (!finish.isFinishedAtDuration) {
            listener?.onPlaybackUpdate(
                finish.mediaPlaybackState.playbackState, playedDuration,
                finish.mediaPlaybackState.media,
                finish.finishPlaybackReason
            )
        }


        playedDuration = 0.0
        currentEntry = null
    }

    /**
     * Media info applies only when the item's stream URL equals the current entry's trackId.
     */
    private fun processMediaInfoUpdate(item: PlaybackItem) {
        Timber.e("PT: processMediaInfoUpdate: %s", item)
        val entry = currentEntry ?: return
        if (entry.trackId != item.streamUrl) {
            return
        }

        updateMediaFormat(entry, item)
    }

    /**
     * Finishes the entry like a finish event, but reports TrackChange with the previous state's
     * media, and only when there is a previous state.
     */
    private fun processTrackChange(enqueued: EnqueuedMediaPlaybackState) {
        val entry = currentEntry ?: return

        when (playedDuration) {
            0.0 -> database?.getPlaybackDao()?.deleteById(entry.id)
            else -> {
                entry.endedAt = currentTimestamp()
                database?.getPlaybackDao()?.update(entry)
            }
        }

        enqueued.previousPlaybackState?.let {
            listener?.onPlaybackUpdate(
                enqueued.mediaPlaybackState.playbackState,
                playedDuration,
                it.media,
                FinishPlaybackReason.TrackChange
            )
        }

        currentEntry = null
        playedDuration = 0.0
        Timber.e("PT: finish playback: %s, new trackId: %s", entry, trackIdOf(enqueued))
    }

    /**
     * A new row is made when there is no entry or the URL differs; with a database it is inserted
     * and read back by the returned id, so later ranges get the stored id.
     */
    private fun startPlayRange(enqueued: EnqueuedMediaPlaybackState) {
        val entry = currentEntry
        if (entry == null || trackIdOf(enqueued) != entry.trackId) {
            Timber.e("PT: Use format %s", enqueued.mediaPlaybackState.media.finishState)
            var created = Playback(
                currentTimestamp(),
                clock.getTitle(),
                trackIdOf(enqueued),
                enqueued.mediaPlaybackState.media.finishState.label,
                enqueued.mediaPlaybackState.media.accessType?.label
            )

            playedDuration = 0.0
            database?.also {
                val id = it.getPlaybackDao().insert(created)
                it.getPlaybackDao().getById(id)?.let { stored ->
                    created = stored
                }
            }

            currentEntry = created
        }

        currentEntry?.let { updateMediaFormat(it, enqueued.mediaPlaybackState.media) }

        // Position in seconds, floored at 0: 600 ms gives 0.6, below minimumRange, so the range
        // starts at 0.0; 45000 ms gives 45.0.
        val playSec = (max(0.0, enqueued.mediaPlaybackState.playbackState.position / 1000.0))
        playRange =
            Range(currentEntry!!.id, if (playSec < minimumRange) 0.0 else playSec)
        Timber.e("PT: Start range: %f, trackId %s, new trackId %s", playSec, currentEntry!!.trackId, trackIdOf(enqueued))
    }

    /**
     * Skips when the stored format already begins with the item's label; otherwise saves the label
     * and swaps the media in lastPlaybackState under the lock the public methods use.
     */
    private fun updateMediaFormat(entry: Playback, item: PlaybackItem) {
        if (entry.format?.startsWith(item.finishState.label) == true) {
            return
        }

        Timber.e("PT: Update media format to %s", item.finishState)
        entry.format = item.finishState.label
        database?.getPlaybackDao()?.update(entry)
        synchronized(this) { lastPlaybackState = lastPlaybackState?.withMedia(item) }
    }

    /**
     * Swaps the media only when the stream URLs match; an item for another track leaves the state
     * as it is.
     */
    private fun MediaPlaybackState.withMedia(item: PlaybackItem): MediaPlaybackState {
        return when (item.streamUrl) {
            media.streamUrl -> MediaPlaybackState(playbackState, item)
            else -> this
        }
    }

    /**
     * Drops states with a negative active queue item id or a blank URL, and drops repeats of the last state (same
     * state, URL and active queue item id). The last state becomes the previous state of the next event.
     */
    @Synchronized
    fun onEnqueuedState(state: MediaPlaybackState) {
        if (state.playbackState.activeQueueItemId < 0 || state.media.streamUrl.isBlank()) {
            return
        }

        val last = lastPlaybackState
        if (last != null && last.playbackState.state == state.playbackState.state
            && last.media.streamUrl == state.media.streamUrl
            && last.playbackState.activeQueueItemId == state.playbackState.activeQueueItemId) {
            return
        }

        emitEvent(EnqueuedMediaPlaybackState(state, lastPlaybackState))
        lastPlaybackState = state
    }

    @Synchronized
    fun onPlaybackStateChanged(state: PlaybackStateCompat, finishReason: FinishPlaybackReason) {
        // Nothing is emitted until a state has been accepted, because the finish event needs the
        // last media.
        val last = lastPlaybackState ?: return
        // The new state keeps the last media and becomes the previous state of the next accepted
        // state.
        val next = MediaPlaybackState(
            state,
            last.media
        )
        emitEvent(FinishPlaybackState(next, last, finishReason))
        lastPlaybackState = next
    }

    /**
     * Video items are also fed in as a PLAYING state, subject to onEnqueuedState's filters; the
     * item itself is always emitted.
     */
    fun onMediaInfoChanged(item: PlaybackItem) {
        if (item.isVideo) {
            createPlaybackState(item)?.let { onEnqueuedState(it) }
        }
        emitEvent(item)
    }
}
