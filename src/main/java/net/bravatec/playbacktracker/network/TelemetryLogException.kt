/*
 * Wraps one log string under a caller-chosen key as a reportable exception with exactly one pair.
 */
package net.bravatec.playbacktracker.network

import reporting.TelemetryException

data class TelemetryLogException(
    val key: String,
    val log: String
) : Exception(), TelemetryException {
    override fun toPairs(): List<Pair<String, String?>> {
        return listOf(key to log)
    }
}
