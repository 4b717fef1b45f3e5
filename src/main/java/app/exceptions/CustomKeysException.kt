package app.exceptions

/**
 * An exception that carries its own key/value pairs for crash reports; CrashlyticsTree adds them
 * as custom keys before recording it.
 */
interface CustomKeysException {
    fun keyValuePairs(): List<Pair<String, String?>>
}
