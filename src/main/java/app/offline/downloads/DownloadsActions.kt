/*
 * Navigation callbacks raised by the downloads screen; the playlist and show callbacks take the
 * item's id.
 */
package app.offline.downloads

interface DownloadsActions {
    fun onClose()
    fun onShowsAndAlbumsClicked()
    fun onPlaylistClicked(playlistId: String)
    fun onPlaylistsClicked()
    fun onUnavailableContentClicked()
    fun onDownloadsClicked()
    fun onShowClicked(showId: String)
}
