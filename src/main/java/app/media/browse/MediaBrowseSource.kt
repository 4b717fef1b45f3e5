/*
 * Declares what a media browser draws on: a fixed list of root items, plus suspending calls to
 * load children, recent items and search results, and to subscribe to a parent.
 */
package app.media.browse

import app.media.items.BrowsableItem
import app.media.items.MediaItem2
import app.media.items.PlaybackItem

interface MediaBrowseSource {

    fun getRootItems(): List<BrowsableItem>

    suspend fun loadChildren(parentId: String): List<PlaybackItem>

    suspend fun loadRecentItems(): List<MediaItem2>

    suspend fun searchItems(query: String): List<MediaItem2>

    suspend fun subscribeChildren(parentId: String)
}
