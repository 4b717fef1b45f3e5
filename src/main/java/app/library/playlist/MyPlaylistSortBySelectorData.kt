/*
 * A row for the sort selector, carrying its title text.
 */
package app.library.playlist

data class MyPlaylistSortBySelectorData(val title: String) : PlaylistItem()
