package releasetype

/**
 * The content types a release list can be filtered by; value is sent as the contentType query
 * parameter.
 */
enum class ReleaseArtistIds(val value: String) {
    ANY("any"),
    AUDIO("audio"),
    VIDEO("video"),
}
