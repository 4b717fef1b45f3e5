package reporting

import app.exceptions.CustomKeysException

/**
 * A telemetry failure whose details go to crash reports as key/value pairs.
 */
interface TelemetryException : CustomKeysException {
    fun toPairs(): List<Pair<String, String?>>

    override fun keyValuePairs(): List<Pair<String, String?>> = toPairs()
}
