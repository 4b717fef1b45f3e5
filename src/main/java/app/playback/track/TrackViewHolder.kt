/*
 * Fills one mini-player track row with its title and subtitle, and sends any tap on the row to the
 * shared action listener.
 */
package app.playback.track

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MiniPlayerTrackItemBinding

class TrackViewHolder(
    private val binding: MiniPlayerTrackItemBinding,
    private val listener: ActionListener,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(track: MiniPlayerTrackData) {
        binding.titleView.text = track.title
        binding.subtitleView.text = track.subtitle
        // Selecting the subtitle lets a marquee run, if the layout enables one; an empty subtitle
        // is set to GONE so it takes no space.
        binding.subtitleView.isSelected = true
        binding.subtitleView.visibility = if (track.subtitle.isNotEmpty()) View.VISIBLE else View.GONE
        // The callback does not carry the track, so a tap on any row triggers the same action.
        binding.root.setOnClickListener { listener.onAction() }
    }
}
