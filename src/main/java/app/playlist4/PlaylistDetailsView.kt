/*
 * Screen-side contract for the playlist details feature: navigation targets, sharing and edit
 * observation that the details logic triggers without touching the UI.
 */
package app.playlist4

import app.catalog.Playlist
import app.catalog.Track
import app.media.metadata.ContainerEvent
import app.media.metadata.ExtendedMediaItem

interface PlaylistDetailsView {
    fun showLoadingDone()
    fun showEmpty()
    fun showUnavailable(reset: Boolean)
    fun showTracks(tracks: List<Track>)
    fun showTrack(track: Track)
    fun showPlaylistEdited(id: String?, name: String?)
    fun showPlaylistError(error: String)
    fun observeEdit(playlist: Playlist, onDone: () -> Unit)
    /**
     * Success and error callbacks report the outcome of sharing the given item.
     */
    fun observeAction(event: ContainerEvent, onSuccess: () -> Unit, onError: (Throwable) -> Unit)
    fun observeOperation(item: ExtendedMediaItem, onSuccess: () -> Unit, onError: (Throwable) -> Unit)
}
