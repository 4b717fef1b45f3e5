package topsong

import app.ui.viewholder.PlayViewHolder

/**
 * Callback interface for TopSongAdapter actions.
 */
interface TopSongListener : PlayViewHolder.PlayListener {
    /**
     * Called when an unlocked song row is clicked, with the list it belongs to.
     */
    fun onSongsUpdated(songs: TopSongData, newSongs: List<TopSongData>) {
    }
}
