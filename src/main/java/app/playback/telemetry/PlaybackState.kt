/*
 * Supplies the player's playing flag and position to telemetry processors.
 */
package app.playback.telemetry

interface PlaybackState {
    fun isPlaying(): Boolean

    fun getPosition(): Long
}
