/*
 * Common type of the playlist list rows. getType maps each subclass to the PlaylistType that the
 * adapter uses as its view type.
 */
package app.library.playlist

import ui.loading.ListItem

sealed class PlaylistItem : ListItem {

    fun getType(): PlaylistType {
        return when (this) {
            is MyPlaylistItemData -> PlaylistType.Playlist
            is MyPlaylistSpaceData -> PlaylistType.Space
            is MyPlaylistSortBySelectorData -> PlaylistType.SortBySelector
        }
    }
}
