/*
 * Adapts a Cast player to the queue-aware player by sending each queue to the receiver as one load
 * request built from converted items, repeat mode, start index and time, and custom JSON data. The
 * remote media client is looked up from the shared cast context and kept once found. Window index,
 * duration and live status are corrected from that client's stream data. A stale index of 0 seen
 * while disconnected is ignored in favour of the last valid index. When the queue manager restores
 * a queue, listeners are re-notified, and release removes that hook.
 */
package app.playback.cast

import android.content.Context
import app.playback.queue3.QueueAwarePlayer
import app.playback.queue3.QueueManager
import app.playback.util.getUuid
import app.playback2.CompositePlaybackListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import castutil.MediaJsonMapper
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaQueueData
import com.google.android.gms.cast.MediaStatus
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ext.cast.MediaItemConverter
import com.google.android.gms.cast.framework.CastContext
import timber.log.Timber

class PatchedCastPlayer(
    private val context: Context,
    private val itemConverter: MediaItemConverter,
    private val requestBuilder: MediaJsonMapper,
    private val player: CastPlayer,
    queueManager: QueueManager,
    listener: CompositePlaybackListener
) : QueueAwarePlayer(player, queueManager, listener) {

    private var lastIndex = -1

    init {
        // The hook is set at construction and cleared in release, so a restored queue triggers a
        // resync only while this player is in use.
        queueManager.onRestored = {
            resyncQueue()
        }
    }

    private fun resyncQueue() {
        // Without a cast session nothing is resent. Listeners hear the current item once now and
        // again after the receiver answers the status request, so they get the index reported
        // after the refresh.
        if (!player.isCastSessionAvailable()) return
        pause()
        play()
        getQueueListener().notifyPlaylistChanged(getQueueManager().copyQueue())
        getQueueListener().notifyPlayingChanged(getQueueManager().isShuffleEnabled())
        getQueueListener().notifyMediaItemAt(getMediaItemAt(currentWindowIndex), Player.MEDIA_ITEM_TRANSITION_REASON_AUTO)
        session?.requestStatus()?.setResultCallback { _ ->
            pause()
            play()
            getQueueListener().notifyMediaItemAt(getMediaItemAt(currentWindowIndex), Player.MEDIA_ITEM_TRANSITION_REASON_AUTO)
        }
    }

    // While disconnected, a reported index of 0 is treated as stale and the last known index is kept
    private fun shouldSkipSeek(index: Int): Boolean {
        return !player.isCastSessionAvailable()
                && index == 0
                && lastIndex > 0
                && lastIndex < getQueueManager().size
    }

    /**
     * Counts the queue manager's items, not the receiver's.
     */
    val itemCount: Int
        get() {
            return getQueueManager().size
        }

    override fun setQueueAndPlay(queue: List<MediaItem>, startIndex: Int, startTimeMs: Long) {
        val convertItems = queue.map { itemConverter.toMediaQueueItem(it) }
        val queueData = MediaQueueData.Builder()
            .setItems(convertItems)
            .setQueueType(2)
            .setRepeatMode(
                when (repeatMode) {
                    Player.REPEAT_MODE_OFF -> MediaStatus.REPEAT_MODE_REPEAT_OFF
                    Player.REPEAT_MODE_ALL -> MediaStatus.REPEAT_MODE_REPEAT_ALL
                    Player.REPEAT_MODE_ONE -> MediaStatus.REPEAT_MODE_REPEAT_SINGLE
                    else -> throw IllegalArgumentException()
                }
            )
            .setStartIndex(startIndex).apply {
                // Only a positive start time is set, both here and on the load request below.
                if (startTimeMs > 0) {
                    setStartTime(startTimeMs)
                }
            }
            .build()
        // The queue must not be empty, since first() throws otherwise. Custom data is built from
        // the first queued item, not the start item, plus the shuffle flag, and is attached only
        // when non-null.
        val extra = requestBuilder.toJsonWithFlag(queue.first(), shuffleModeEnabled)
        val requestData = MediaLoadRequestData.Builder()
            .setQueueData(queueData)
            .apply {
                if (startTimeMs > 0) {
                    setCurrentTime(startTimeMs)
                }
                if (extra != null) {
                    setCustomData(extra)
                }
            }
            .build()
        try {
            // With no session nothing is loaded; an exception from the load is logged and
            // swallowed.
            session?.load(requestData)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun reset() {
        pause()
        play()
    }

    var session: RemoteMediaClient? = null
        get() {
            // While null, each read asks the shared CastContext again; once a client is found, it
            // is kept.
            if (field == null) {
                field = CastContext.getSharedInstance(context).sessionManager.currentCastSession?.remoteMediaClient
            }
            return field
        }

    override fun getCurrentWindowIndex(): Int {
        val index = super.getCurrentWindowIndex()
        // Traced cases: an empty queue gives -1; with 3 items, a reported 5 gives 0; while
        // disconnected with lastIndex 2, a reported 0 returns 2. Only a value that passes all
        // checks is stored as lastIndex.
        return when {
            getQueueManager().size == 0 -> -1
            index >= getQueueManager().size -> 0
            shouldSkipSeek(index) -> lastIndex
            else -> {
                lastIndex = index
                return index
            }
        }
    }

    override fun isCommandAvailable(command: Int): Boolean {
        // For command 5 on a live window, availability depends only on playback not having ended.
        return if (command == 5 && isCurrentWindowLive) {
            playbackState != Player.STATE_ENDED
        } else {
            super.isCommandAvailable(command)
        }
    }

    override fun getDuration(): Long {
        val baseDuration = super.getDuration()
        session?.let {
            // The live span runs from the approximate start of the seekable range to the stream
            // end, e.g. 600000 − 540000 = 60000 ms; if it is not positive, the base duration is
            // used.
            val diff = it.streamDuration - it.approximateLiveSeekableRangeStart
            if (diff > 0) {
                return diff
            }
        }
        return baseDuration
    }

    override fun seekToDefaultPosition() {
        if (!isCurrentWindowLive) {
            super.seekToDefaultPosition()
        } else {
            // A live window is sought to the stream duration, as the latest point; without a
            // session that is 0.
            val maxPosition = (session?.streamDuration ?: 0L)
            seekTo(getCurrentWindowIndex(), maxPosition)
        }
    }

    override fun setRepeatMode(repeatMode: Int) {
        super.setRepeatMode(repeatMode)
        session?.requestStatus()
    }

    override fun seekTo(index: Int, positionMs: Long) {
        try {
            super.seekTo(index, positionMs)
        } catch (ex: ArrayIndexOutOfBoundsException) {
            val message = "Failed to seek, requested index: $index, position: $positionMs, items size: $itemCount"
            Timber.tag("Playback2Tag").d(message)
        }
    }

    override fun isCurrentWindowLive(): Boolean {
        var isLive = super.isCurrentWindowLive()
        session?.let {
            val diff = it.streamDuration - it.approximateLiveSeekableRangeStart
            // With a session, the base result is replaced: the window counts as live only when the
            // seekable span is positive.
            isLive = diff > 0
        }
        return isLive
    }

    override fun prepare() {
        // Pausing first and playing after means prepare always leaves playback requested.
        pause()
        super.prepare()
        play()
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        super.setPlayWhenReady(playWhenReady)
        session?.requestStatus()
    }

    override fun release() {
        super.release()
        getQueueManager().onRestored = null
    }

    val currentDuration: Long
        get() {
            // Prefers the receiver's stream duration and falls back to the player duration without
            // a session.
            return session?.streamDuration ?: duration
        }

    fun updateQueue(queue: List<MediaItem>, mediaItem: MediaItem, startTimeMs: Long) {
        val currentQueue = getQueueManager().getQueue()
        // Reloads the manager's current queue starting at the item with the same uuid;
        // indexOfFirst gives -1 when none matches, and that is passed on as the start index.
        val index = currentQueue.indexOfFirst { it.getUuid() == mediaItem.getUuid() }
        setQueueAndPlay(currentQueue, index, startTimeMs)
        play()
    }
}
