package app.ui.browse

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SpaceRowSectionBinding
import browse.artists.ArtistRowBinder
import evdazo.EvdaZoSpaceData
import evdazo.Section

/** The spacer row of the artist browser; its height comes from the row's size. */
class SpaceViewHolder(private val binding: SpaceRowSectionBinding) : RecyclerView.ViewHolder(binding.root), ArtistRowBinder {

    override fun bind(section: Section) {
        val height = itemView.resources.getDimensionPixelSize((section as EvdaZoSpaceData).spaceSizeText.spaceResId)
        binding.rootView.layoutParams = binding.rootView.layoutParams.apply { this.height = height }
    }
}
