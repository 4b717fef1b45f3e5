/*
 * Builds the two widget layouts as RemoteViews and the broadcast PendingIntents behind the widget
 * buttons.
 */
package player.widget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import net.bravatec.multiband.R

object WidgetViewFactory {
    /**
     * Every action intent shares this code; the intents still stay distinct because their actions
     * differ.
     */
    private const val REQUEST_CODE = 7225

    fun createIdleViews(context: Context): RemoteViews =
        RemoteViews(context.packageName, R.layout.widget_playback_idle)

    fun createActiveViews(context: Context): RemoteViews =
        RemoteViews(context.packageName, R.layout.widget_playback_active)

    /**
     * Builds a button-press [PendingIntent] that broadcasts [action] within this app's package
     * when tapped on the home-screen widget.
     */
    fun createActionIntent(context: Context, action: String): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            REQUEST_CODE,
            Intent(action).setPackage(context.packageName),
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
}
