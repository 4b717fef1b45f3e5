/*
 * Adapter click callbacks that add artist selection by id to ClickListener.
 */
package telbetra

import app.ui.viewholder2.ClickListener

interface TelbeTraListener : ClickListener {
    fun onArtistSelected(artistId: String)
}
