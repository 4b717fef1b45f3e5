/*
 * Supplies edit-playlist track rows to a draggable list. Each holder is created with the shared
 * drag starter, a swipe tracker bound to this adapter, and this adapter as its removal listener.
 * Removal requests from rows come back through onTrackRemoved, which updates items and notifies
 * the list.
 */
package playlist.edit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.catalog.Track
import app.swipe.SwipeOpenTracker
import app.ui.binding.EditPlaylistTrackItemBinding
import draggable.DraggableListAdapter
import draggable.ViewHolderBinder
import playlist.edit.EditPlaylistTrackData

class EditPlaylistTrackAdapter(private val dragStarter: ViewHolderBinder)
    : DraggableListAdapter<EditPlaylistTrackData, TrackViewHolder>(), TrackRemovalListener {

    private val dragHelper = SwipeOpenTracker(this)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = EditPlaylistTrackItemBinding.inflate(inflater, parent, false)
        return TrackViewHolder(binding, dragStarter, this, dragHelper)
    }

    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
        val trackData = items[position]
        holder.load(trackData)
    }

    override fun getItemCount() = items.size

    fun getTrackIds(): List<String> {
        return items.map { it.track.id }
    }

    override fun onTrackRemoved(track: Track) {
        // Matches by reference, so an equal but different Track object is ignored, and -1 means
        // the track is already gone.
        val index = items.indexOfFirst { it.track === track }
        if (index != -1) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }
}
