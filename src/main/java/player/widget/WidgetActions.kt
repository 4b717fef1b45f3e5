/*
 * Holds the broadcast action strings that the widget buttons send; DefaultPlaybackWidgetUpdater
 * picks one for each button, and WidgetViewFactory wraps it in a PendingIntent.
 */
package player.widget

/**
 * Action strings emitted by the widget's RemoteViews [android.app.PendingIntent]s.
 */
object WidgetActions {
    const val ACTION_PREVIOUS = "net.bravatec.player_widget.prev"
    const val ACTION_NEXT = "net.bravatec.player_widget.next"
    const val ACTION_PLAY = "net.bravatec.player_widget.play"
    const val ACTION_PAUSE = "net.bravatec.player_widget.pause"
    const val ACTION_STOP = "net.bravatec.player_widget.stop"
    const val ACTION_STOP_CAST = "net.bravatec.player_widget.stop_cast"
}
