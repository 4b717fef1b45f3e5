/*
 * Turns each WidgetState into RemoteViews and pushes them to every placed PlaybackWidgetProvider
 * widget. update looks up the widget ids and does no work when there are none. It chooses a
 * partial update when the state type matches the previous one. renderActive or renderIdle then
 * fills a layout from WidgetViewFactory and hands it to pushUpdate. Active renders also start a
 * Glide artwork load whose target later does its own widget update. The lastState and artwork
 * fields carry what one call needs from the previous ones.
 */
package player.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import net.bravatec.multiband.R
import net.bravatec.player_widget.PlaybackWidgetProvider

class DefaultPlaybackWidgetUpdater(
    private val context: Context,
) : PlaybackWidgetUpdater {

    /**
     * Created on first use and then reused; getAppWidgetManager hands back this same instance.
     */
    private val widgetManager: AppWidgetManager by lazy { getWidgetManager() }

    /**
     * Compared only by class, so an Active state with new field values still counts as the same as
     * an earlier Active.
     */
    private var lastState: WidgetState? = null

    /**
     * The last render's artwork load. An older load finishing later is dropped: its full update
     * would bring back that render's controls, whose PendingIntents a newer render has cancelled.
     */
    private var artwork: Any? = null

    override fun update(state: WidgetState) {
        // Only widgets of PlaybackWidgetProvider are targeted. An empty result returns before
        // lastState is touched, so a state seen while no widget exists is not remembered.
        val appWidgetIds = getAppWidgetManager().getAppWidgetIds(ComponentName(context, PlaybackWidgetProvider::class.java))
        if (appWidgetIds.isEmpty()) return

        // The same state type keeps the same layout, so a partial update is enough.
        val isSame = lastState?.let { it::class == state::class } ?: false
        lastState = state

        when (state) {
            is WidgetState.Active -> renderActive(state, appWidgetIds, isSame)
            is WidgetState.Idle -> renderIdle(state.logoIconResId, appWidgetIds, isSame)
        }
    }

    /**
     * Sets the texts, button visibility, play button icon, artwork load and logo, then binds the
     * click intents before pushing, so the pushed views carry both content and controls.
     */
    private fun renderActive(active: WidgetState.Active, ids: IntArray, partial: Boolean) {
        val rv = WidgetViewFactory.createActiveViews(context)

        rv.setTextViewText(R.id.title_text, active.title)
        rv.setTextViewText(R.id.subtitle_text, active.subtitle)
        rv.setViewVisibility(R.id.previous_button, visibilityFor(active.hasPrevious))
        rv.setViewVisibility(R.id.next_button, visibilityFor(active.hasNext))
        rv.setImageViewResource(
            R.id.play_pause_button,
            when {
                // Radio and live streams show the stop icon whatever isPlaying says; bindControls
                // makes the same choice, so the icon matches the action it sends.
                active.isRadio || active.isLiveStream -> R.drawable.ic_stop
                active.isPlaying -> R.drawable.ic_pause
                else -> R.drawable.ic_play
            }
        )

        // Glide decodes the image to this square pixel size, centre-crops it, and rounds its
        // corners by the artwork_corner_radius dimension.
        val artworkSize = context.resources.getDimensionPixelSize(R.dimen.artwork_size)
        // The load is asynchronous: this method pushes its views first, and the target updates the
        // widgets again with the bitmap set into rv once it is ready.
        com.bumptech.glide.Glide.with(context)
            .asBitmap()
            .load(active.imageUrl)
            .apply(
                com.bumptech.glide.request.RequestOptions()
                    .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(context.resources.getDimension(R.dimen.artwork_corner_radius).toInt()))
            )
            .into(
                object : com.bumptech.glide.request.target.AppWidgetTarget(
                    context,
                    artworkSize,
                    artworkSize,
                    R.id.artwork_image,
                    rv,
                    *ids
                ) {
                    override fun onResourceReady(resource: android.graphics.Bitmap, transition: com.bumptech.glide.request.transition.Transition<in android.graphics.Bitmap>?) {
                        // Only the target stored in artwork by the newest render applies its
                        // bitmap; a target from an older render is ignored.
                        if (this === artwork) super.onResourceReady(resource, transition)
                    }
                }.also { artwork = it }
            )

        rv.setImageViewResource(R.id.logo_image, active.logoIconResId)

        bindControls(rv, active)
        pushUpdate(ids, rv, partial)
    }

    /**
     * The idle layout gets only the logo and a background tap that opens the app.
     */
    private fun renderIdle(@DrawableRes logoResId: Int, ids: IntArray, partial: Boolean) {
        val rv = WidgetViewFactory.createIdleViews(context)
        // Clearing artwork drops any Active load still running, so it cannot repaint active
        // controls over the idle layout.
        artwork = null
        rv.setImageViewResource(R.id.logo_image, logoResId)
        rv.setOnClickPendingIntent(android.R.id.background, buildLaunchIntent())
        pushUpdate(ids, rv, partial)
    }

    /**
     * Every Active render creates all four click intents again: previous, next and the play button
     * broadcast actions, and the background launches the app.
     */
    private fun bindControls(rv: RemoteViews, active: WidgetState.Active) {
        rv.setOnClickPendingIntent(
            R.id.previous_button,
            WidgetViewFactory.createActionIntent(context, WidgetActions.ACTION_PREVIOUS)
        )
        rv.setOnClickPendingIntent(
            R.id.next_button,
            WidgetViewFactory.createActionIntent(context, WidgetActions.ACTION_NEXT)
        )
        // Example: isRadio true and isPlaying false gives ACTION_STOP; both stream flags false and
        // isPlaying true gives ACTION_PAUSE.
        val playAction = if (active.isRadio || active.isLiveStream) {
            WidgetActions.ACTION_STOP
        } else {
            if (active.isPlaying) WidgetActions.ACTION_PAUSE else WidgetActions.ACTION_PLAY
        }
        rv.setOnClickPendingIntent(
            R.id.play_pause_button,
            WidgetViewFactory.createActionIntent(context, playAction)
        )
        rv.setOnClickPendingIntent(android.R.id.background, buildLaunchIntent())
    }

    /**
     * A partial update merges these views into what the widget already shows. A full update
     * replaces the whole layout, which is needed when switching between the idle and active
     * layouts.
     */
    private fun pushUpdate(ids: IntArray, rv: RemoteViews, partial: Boolean) {
        if (partial) widgetManager.partiallyUpdateAppWidget(ids, rv)
        else widgetManager.updateAppWidget(ids, rv)
    }

    /**
     * INVISIBLE keeps the hidden button's space in the layout, so the other controls do not shift.
     */
    private fun visibilityFor(visible: Boolean): Int =
        if (visible) View.VISIBLE else View.INVISIBLE

    /**
     * Opens the app's launch activity; FLAG_UPDATE_CURRENT reuses the PendingIntent for this
     * request code and refreshes its extras.
     */
    private fun buildLaunchIntent(): PendingIntent =
        PendingIntent.getActivity(
            context,
            0x400000,
            context.packageManager.getLaunchIntentForPackage(context.packageName),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    @JvmName("createWidgetManager") private fun getWidgetManager() = AppWidgetManager.getInstance(context)
    private fun getAppWidgetManager(): AppWidgetManager = widgetManager

}
