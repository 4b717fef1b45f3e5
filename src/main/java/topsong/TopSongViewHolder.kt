/*
 * Fills a song row with its title and subtitle and greys both out when the song's policy is
 * locked. Clicks go to the listener: locked rows call onPlay, and unlocked rows pass the song and
 * the full list.
 */
package topsong

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ArtistPageSongRowBinding
import net.bravatec.multiband.R

/**
 * ViewHolder for top song items in the adapter.
 */
class TopSongViewHolder(
    private val binding: ArtistPageSongRowBinding,
    private val listener: TopSongListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(songs: TopSongData, newSongs: List<TopSongData>) {
        binding.songTitle.setText(songs.title)
        binding.songSubtitle.setText(songs.subtitle)

        // Each bind replaces the old click listener, so a recycled row never acts on its previous
        // song.
        itemView.setOnClickListener(View.OnClickListener {
            if (songs.policyResult.isLocked()) {
                listener.onPlay()
            } else {
                listener.onSongsUpdated(songs, newSongs)
            }
        })

        val colorRes =
            if (songs.policyResult.isLocked()) R.color.text_icons_disabled else R.color.text_icons_primary
        val color = ContextCompat.getColor(binding.getRoot().getContext(), colorRes)
        binding.songTitle.setTextColor(color)
        binding.songSubtitle.setTextColor(color)
    }
}
