/*
 * Re-sends the events the server rejected, waiting until 24 hours have passed since the last
 * recorded send. It uses the base class's chunked upload and scheduling.
 */
package app.telemetry.uploader

import app.api.EventsApi
import app.playback.storage.TelemetryDao
import app.util4.ConnectivityMonitor
import models.error.MediaType
import playback.telemetry.PlaybackTelemetryPreferences

class TelemetryRejectedEventsUploader(
    eventsApi: EventsApi,
    private val eventStore: TelemetryDao,
    connectivityMonitor: ConnectivityMonitor,
    private val uploadTimeStore: PlaybackTelemetryPreferences
) : BaseTelemetryEventsUploader(eventsApi, eventStore, connectivityMonitor) {

    override fun isEnabled() = true

    override val mediaType = MediaType.VIDEO

    init {
        connectivityMonitor.addListener(this)
    }

    // Time left until 24 hours have passed since the last upload, or null when no wait is needed
    override val intervalMs: Long? get() {
        val oneDayMs = 24L * 60L * 60_000L
        val diffMs = System.currentTimeMillis() - uploadTimeStore.getLastRejectedEventsSentTimestamp()
        // For example, a last send one hour ago gives 23 hours. A difference of zero, a negative
        // difference, or one of a full day or more gives null.
        return if (diffMs in 1L until oneDayMs) oneDayMs - diffMs else null
    }

    override suspend fun uploadEvents() {
        // The timestamp is saved before uploading, so a failed upload still starts a new 24-hour
        // wait.
        uploadTimeStore.setLastRejectedEventsSentTimestamp(System.currentTimeMillis())

        val events = eventStore.getAllEvents(onlyServerRejected = true)
        uploadByChunk(events)
        scheduleNext()
    }
}
