/*
 * Reports a telemetry validation failure as an exception that converts to key/value pairs for
 * reporting.
 */
package net.bravatec.playbacktracker.network

import models.error.MediaType
import reporting.TelemetryException

data class TelemetryEventValidatingException(
    val type: MediaType,
    val events: String? = null,
    val error: String,
    val storedRejectedEventsCount: Int? = null
) : Exception(), TelemetryException {

    override fun toPairs(): List<Pair<String, String?>> {
        // listOfNotNull drops the optional entries when their fields are null, while error is
        // always included, so the list has one to three pairs.
        return listOfNotNull(
            storedRejectedEventsCount?.let { "user_db_telemetry_playback_failed_events_count" to it.toString() },
            events?.let { "events_raw_data" to it },
            "error_raw_data" to error
        )
    }
}
