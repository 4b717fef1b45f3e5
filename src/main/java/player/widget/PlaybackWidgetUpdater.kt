/*
 * Defines the single call that pushes a WidgetState to the home-screen widgets.
 */
package player.widget

interface PlaybackWidgetUpdater {
    fun update(state: WidgetState)
}
