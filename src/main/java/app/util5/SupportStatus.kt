package app.util5

/**
 * Maps a nullable Boolean to three states: null to Unknown, true to Supported and false to
 * Unsupported.
 */
enum class SupportStatus {
    Unknown,
    Supported,
    Unsupported;

    companion object {
        @JvmStatic fun parseValue(value: Boolean?): SupportStatus = when {
            value == null -> Unknown
            value -> Supported
            else -> Unsupported
        }
    }
}
