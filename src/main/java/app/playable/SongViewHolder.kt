/*
 * Shows a song title and reports a tap with that song; the listener is set again on each bind so
 * recycled rows report their current song.
 */
package app.playable

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SongRowSectionBinding
import ui.loading.ListItem
import ui.loading.LoadingBindable

internal class SongViewHolder(private val binding: SongRowSectionBinding, private val itemClickListener: (SongsData) -> Unit) : RecyclerView.ViewHolder(binding.root), LoadingBindable {
    override fun bind(item: ListItem) {
        val song = item as SongsData
        binding.songTitle.text = song.title
        itemView.setOnClickListener { itemClickListener.invoke(song) }
    }
}
