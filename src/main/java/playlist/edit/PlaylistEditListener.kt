/*
 * Receives the result of a finished playlist edit.
 */
package playlist.edit

interface PlaylistEditListener {
    fun onEditResult(result: EditPlaylistViewModel.EditResult)
}
