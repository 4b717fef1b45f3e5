/*
 * Widget provider that, on enable, on disable and on every update broadcast, reads the current
 * state from the WidgetStateSource and passes it to the PlaybackWidgetUpdater. The field names are
 * swapped relative to their types: updater is the state source and repository is the updater.
 */
package net.bravatec.player_widget

import dagger.hilt.android.AndroidEntryPoint
import android.appwidget.AppWidgetManager
import android.content.Context
import javax.inject.Inject
import player.widget.PlaybackWidgetUpdater
import player.widget.WidgetStateSource

@AndroidEntryPoint
class PlaybackWidgetProvider : PlaybackWidgetBase() {

    @Inject
    lateinit var repository: PlaybackWidgetUpdater

    @Inject
    lateinit var updater: WidgetStateSource

    /**
     * Disabling pushes the current state exactly as enabling and updating do.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)

        repository.update(updater.getState())
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)

        repository.update(updater.getState())
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        // The base class handles the broadcast first, and the state push follows.
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        repository.update(updater.getState())
    }
}
