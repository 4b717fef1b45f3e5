/*
 * Reports which playback commands are enabled and carries out a pressed one.
 */
package app.playback.notification

interface PlaybackControls {
    fun getEnabledActions(): List<PlaybackAction>
    fun dispatchAction(action: PlaybackAction)
}
