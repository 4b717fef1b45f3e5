/*
 * Exposes reading of the saved playback queue, which may be absent.
 */
package queue.repository

import app.playback.queue3.QueueInfo

interface QueueRepository {
    suspend fun getQueueInfo() : QueueInfo?
}
