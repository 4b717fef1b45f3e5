package app.telemetry.uploader

/**
 * Manages all event uploaders by starting & stopping them.
 */
class TelemetryEventsUploadersManager(
    private val uploaders: List<TelemetryUploader>
) {

    /**
     * Calls start on each uploader in list order; an empty list does nothing.
     */
    fun startAll() {
        uploaders.forEach { it.start() }
    }

    fun stopAll() {
        uploaders.forEach { it.stop() }
    }
}
