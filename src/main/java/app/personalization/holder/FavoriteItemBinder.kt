/*
 * Common bind entry point for favorites holders, each taking a TelbeTraItem.
 */
package app.personalization.holder

import telbetra.TelbeTraItem

interface FavoriteItemBinder {
    fun bind(item: TelbeTraItem)
}
