/*
 * Loads and saves one user's playback queue by combining stored queue rows with player
 * preferences. Reading fetches the exposed and original track orders at the same time, prepares
 * each through queueStore, and turns down empty or oversized queues. Saving matches each original
 * item to its exposed position by UUID, rebuilds every row, and then writes the playback settings.
 * A mutex serializes saves.
 */
package queue.repository

import app.db.queue.QueueTrack
import app.db.queue.QueueTrackDao
import app.playback.queue3.QueueInfo
import app.playback.util.getUuid
import app.queue2.PlayerPreferences
import app.queue2.TrackRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.Logger.ErrorReporter
import metadata.Titled

class DefaultQueueRepository(
    private val userSession: Titled,
    private val queueStore: TrackRepository,
    private val playerState: PlayerPreferences,
    private val trackRepository: QueueTrackDao,
): QueueRepository {
    override suspend fun getQueueInfo(): QueueInfo? = withContext(Dispatchers.Default) {
        val userId = userSession.getTitle()

        // Both queries start together on the Default dispatcher. The original list is only awaited
        // after the exposed list passes the checks below, but it is fetched either way.
        val exposedItems = async {
            queueStore.prepareTracks(
                trackRepository.getQueueByExposedIndex(userId)
            )
        }

        val originalItems = async {
            queueStore.prepareTracks(
                trackRepository.getQueueByOriginalIndex(userId)
            )
        }

        val exposedTracksCount = exposedItems.await().size
        // The limit is inclusive. For example, 10000 tracks pass, while 10001 are reported and
        // yield null.
        if (exposedTracksCount > MAX_TRACKS) {
            ErrorReporter.report(
                TooManyTracksException(exposedTracksCount),
                "Too many tracks ($exposedTracksCount) in queue"
            )
            return@withContext null
        }

        if (exposedItems.await().isEmpty()) {
            return@withContext null
        }

        // Start index, position, shuffle and repeat come from preferences, not from the queue
        // rows.
        QueueInfo(
            exposedItems = exposedItems.await(),
            originalItems = originalItems.await(),
            startIndex = playerState.startIndex,
            position = playerState.position,
            isShuffleModeEnabled = playerState.isShuffleEnabled,
            repeatMode = playerState.repeatMode,
        )
    }

    internal suspend fun saveQueueInfo(queueInfo: QueueInfo) = mutex.withLock {
        val userId = userSession.getTitle()

        // For exposed [B, A] this gives {B→0, A→1}. If UUIDs repeat, the last index wins, because
        // toMap overwrites earlier entries.
        val exposedIndices = queueInfo.exposedItems.mapIndexed { index, track ->
            track.getUuid() to index
        }.toMap()

        val queueTracks = ArrayList<QueueTrack>()
        for ((index, item) in queueInfo.originalItems.withIndex()) {
            // An original item missing from the exposed order leaves everything stored as it was
            val exposedIndex = indexOrNull(exposedIndices, item.getUuid()) ?: return@withLock
            // With the map above and original [A, B], A gets originalIndex 0 and exposedIndex 1.
            val track = queueStore.resolveTrack(
                track = item,
                originalIndex = index,
                exposedIndex = exposedIndex,
                dialId = userId,
            )
            queueTracks.add(track)
        }
        // Clearing runs only after every row has been built, so no partial queue replaces the
        // stored one.
        trackRepository.clearQueue()
        trackRepository.insertQueueTracks(queueTracks)

        // Preferences are written after the rows and are skipped along with them on an early
        // return.
        playerState.startIndex = queueInfo.startIndex
        playerState.position = queueInfo.position
        playerState.isShuffleEnabled = queueInfo.isShuffleModeEnabled
        playerState.repeatMode = queueInfo.repeatMode
    }

    private fun <K> indexOrNull(indices: Map<K, Int>, key: K): Int? = indices[key]

    fun setShuffleEnabled(enabled: Boolean) {
        playerState.isFullscreenPlayerOpened = enabled
    }

    fun isShuffleEnabled(): Boolean = playerState.isFullscreenPlayerOpened

    private val mutex = Mutex()

    /**
     * Passed to ErrorReporter rather than thrown.
     */
    private class TooManyTracksException(count: Int): IllegalStateException("Too many tracks ($count) in queue")

    companion object {

        private const val MAX_TRACKS = 10000
    }
}
