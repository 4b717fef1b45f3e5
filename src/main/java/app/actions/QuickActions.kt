package app.actions

import app.preferences.PlaybackSettings

/**
 * One-time actions: the block runs only the first time Sony 360 audio plays, and the setting
 * remembers that it did.
 */
object QuickActions {
    fun runIfNeeded(settings: PlaybackSettings, block: () -> Unit) {
        if (settings.hasSony360Played) return
        settings.hasSony360Played = true
        block()
    }
}
