/*
 * Playback commands that notification buttons are built from and dispatch back.
 */
package app.playback.notification

enum class PlaybackAction {
    SEEK_TO_PREVIOUS,
    PLAY,
    PAUSE,
    SEEK_TO_NEXT,
    STOP
}
