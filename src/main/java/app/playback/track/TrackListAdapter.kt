/*
 * Backs the mini player's pager with a list of title and subtitle pairs, and gives every view
 * holder the same ActionListener. updateTracks diffs the new list against the held one, replaces
 * the contents and dispatches only the changes.
 */
package app.playback.track

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MiniPlayerTrackItemBinding

class TrackListAdapter(
    val callback: ActionListener
) : RecyclerView.Adapter<TrackViewHolder>() {

    private val tracks = mutableListOf<MiniPlayerTrackData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MiniPlayerTrackItemBinding.inflate(inflater, parent, false)
        return TrackViewHolder(binding, callback)
    }

    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
        val data = tracks[position]
        // Tagging with the position lets the fragment find a page with findViewWithTag; rebinding
        // after a move updates the tag.
        holder.itemView.tag = position
        holder.bind(data)
    }

    override fun getItemCount(): Int = tracks.size

    fun updateTracks(list: List<MiniPlayerTrackData>) {
        // The diff is computed before tracks is cleared, while the list still holds the old items.
        val diffResult = DiffUtil.calculateDiff(
            TrackDiffCallback(tracks, list)
        )
        tracks.clear()
        tracks.addAll(list)
        diffResult.dispatchUpdatesTo(this)
    }
}
