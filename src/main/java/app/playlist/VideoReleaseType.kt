/*
 * Video release types, each keyed by a string code that fromValue looks up.
 */
package app.playlist

enum class VideoReleaseType constructor(val value: String) {
    UpcomingLivestreams("2"),
    SVODs("6"),
    ExclusiveLivestreams("7"),
    Sony360VODs("9");

    companion object {
        fun fromValue(value: String?): VideoReleaseType? {
            // Null or unknown codes give null.
            return values().firstOrNull { it.value == value }
        }
    }
}
