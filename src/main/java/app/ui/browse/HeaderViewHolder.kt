/*
 * Binds a letter header of the artist browser by casting the section to EvdaZoHeaderData, so any
 * other section type throws ClassCastException.
 */
package app.ui.browse

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HeaderItemBinding
import browse.artists.ArtistRowBinder
import evdazo.EvdaZoHeaderData
import evdazo.Section

/** The letter header row of the artist browser. */
class HeaderViewHolder(private val binding: HeaderItemBinding) : RecyclerView.ViewHolder(binding.root), ArtistRowBinder {

    override fun bind(section: Section) {
        binding.tvTitle.text = (section as EvdaZoHeaderData).titleText
        // Subtitle and action are hidden on each bind, so this row shows only its title.
        binding.tvSubtitle.isVisible = false
        binding.tvAction.isVisible = false
    }
}
