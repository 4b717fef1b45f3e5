/*
 * Describes playback as an enabled flag plus source and label strings.
 */
package app.analytics4

interface PlaybackInfo {
    val isEnabled: Boolean

    val source: String

    val label: String
}
