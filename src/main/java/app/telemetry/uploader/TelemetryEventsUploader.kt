/*
 * Video telemetry uploader that registers itself for connectivity callbacks. Each failed pass
 * steps the retry interval up toward one hour, while a successful pass or stop resets it to the
 * default.
 */
package app.telemetry.uploader

import app.api.EventsApi
import app.playback.storage.TelemetryDao
import app.util4.ConnectivityMonitor
import models.error.MediaType

class TelemetryEventsUploader(
    sender: EventsApi,
    private val eventStore: TelemetryDao,
    monitor: ConnectivityMonitor,
) : BaseTelemetryEventsUploader(sender, eventStore, monitor) {

    @Volatile
    private var dirty = false
    private var interval = UploadInterval.Default

    override val mediaType = MediaType.VIDEO

    init {
        monitor.addListener(this)
    }

    /**
     * Moves one step per call; Hour1 maps to itself, so the delay stops growing there.
     */
    private fun advanceInterval(): UploadInterval {
        return when (interval) {
            UploadInterval.Default -> UploadInterval.Sec10
            UploadInterval.Sec10 -> UploadInterval.Min1
            UploadInterval.Min1 -> UploadInterval.Min10
            else -> UploadInterval.Hour1
        }
    }

    override fun start() {
        // Set before scheduling, so an upload already running loops again and fetches events
        // stored since its last read.
        dirty = true
        super.start()
    }

    override val intervalMs: Long
        get() = interval.timeMs

    override fun stop() {
        super.stop()
        interval = UploadInterval.Default
    }

    /**
     * Uploads the stored events again as long as new ones were signalled.
     * On success the uploader stops.
     * On failure the next upload is scheduled with a longer interval, up to one hour.
     */
    override suspend fun uploadEvents() {
        // If dirty is false on entry, the loop never runs, rv stays Failure, and the pass
        // reschedules with a longer interval.
        var rv: UploadResult = UploadResult.Failure
        while (dirty) {
            dirty = false
            val events = eventStore.getAllEvents()
            rv = uploadByChunk(events)
            if (rv == UploadResult.Failure) break
        }
        if (rv == UploadResult.Success) {
            stop()
            return
        } else {
            // Ensures the next scheduled run enters the loop.
            dirty = true
            interval = advanceInterval()
            scheduleNext()
        }
    }
}
