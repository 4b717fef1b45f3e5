/*
 * Periodically uploads stored playback events for the current user and prunes them from local
 * storage. start launches a loop on the IO dispatcher that waits chunkSize minutes and then runs
 * uploadByChunk, and it calls stop first so only one loop runs. Each pass completes pending
 * records with sourceId, posts eligible ones in batches of 20, and discards ineligible ones except
 * the newest.
 */
package app.playback5

import app.api.PlaybackApi
import app.playback.storage.PlaybackDao
import app.playback.db.PlaybackTelemetryEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import metadata.Titled
import java.util.concurrent.TimeUnit

internal class DataUploader(
    private val api: PlaybackApi,
    private val chunkSize: Int,
    private val tracker: PlaybackDao,
    private val sourceId: String,
    private val clock: Titled
) {

    private var job: Job? = null

    fun start() {
        // Don't allow multiple jobs
        stop()

        job = CoroutineScope(Dispatchers.IO).launchPeriodicAsync(TimeUnit.MINUTES.toMillis(chunkSize.toLong())) {
            uploadByChunk()
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }

    /**
     * With a zero or negative interval the block runs once with no delay; otherwise the delay
     * comes before each run, so the first upload happens one full interval after start.
     */
    private fun CoroutineScope.launchPeriodicAsync(intervalInMilliseconds: Long, block: suspend CoroutineScope.() -> Unit) = async {
        if (intervalInMilliseconds <= 0) {
            block.invoke(this)
            return@async
        }

        while (isActive) {
            delay(intervalInMilliseconds)
            block.invoke(this)
        }
    }

    private suspend fun sendEvents(events: List<PlaybackTelemetryEvent>) {
        val result = api.postPlaybacks(events)
            if (result?.isSuccessful == true) {
                // Rows are removed only after a successful response, so a failed batch stays
                // stored for the next pass.
                tracker.deleteByIds(events.map { it.device.id }.toMutableList())
            } else {
                timber.log.Timber.w("Failed to send chunk with playback events: $result")
            }
    }

    private suspend fun uploadByChunk() {
        val pending = tracker.getAllByUserId(clock.getTitle()).map {
            it.complete(sourceId)
        }
        // Events with no duration or no end time are never posted.
        val eventsForSend = pending.filter { it.totalDuration > 0 && it.device.endedAt != null }
        eventsForSend.chunked(20).forEach {
            // Errors are caught per batch, so one failing batch does not stop the remaining
            // batches.
            try {
                sendEvents(it)
            } catch (e: Exception) {
                timber.log.Timber.w(e, "Error in data uploader")
            }
        }

        // Remove the events that can't be sent, except the most recent one
        val idsToDelete = pending.minus(eventsForSend.toSet()).sortedByDescending { entity -> entity.device.id }.drop(1)

        tracker.deleteByIds(idsToDelete.map { it.device.id }.toMutableList())
        timber.log.Timber.e("Playback tracking data has been successfully sent")
    }
}
