/*
 * A ListItem exposing a title and whether it is available.
 */
package app.playable

import ui.loading.ListItem

interface PlayableItem : ListItem {
    fun isAvailable(): Boolean
    val title: String
}
