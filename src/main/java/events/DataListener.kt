/*
 * Listener that receives a PlaylistItem through onData; implementers supply the handling.
 */
package events

import app.library.playlist.PlaylistItem

interface DataListener {
    fun onData(data: PlaylistItem)
}
