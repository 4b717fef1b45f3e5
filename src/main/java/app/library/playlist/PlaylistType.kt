/*
 * Row kinds. PlaylistsAdapter uses their ordinal as the view type, so their order matters.
 */
package app.library.playlist

enum class PlaylistType {
    Playlist,
    Space,
    SortBySelector
}
