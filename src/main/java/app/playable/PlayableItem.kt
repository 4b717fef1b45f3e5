package app.playable

import ui.loading.ListItem

/**
 * Any PlayableItem can be shown as a list entry.
 */
interface PlayableItem : ListItem {
    val isAvailable: Boolean
    val title: String
}
