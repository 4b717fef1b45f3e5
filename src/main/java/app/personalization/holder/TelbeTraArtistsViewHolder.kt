/*
 * Binds an artist tile: the artist's name, a cover image loaded with Glide, a selected state, and
 * a tap that reports the artist id to TelbeTraListener.
 */
package app.personalization.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.artist.page.PlaceholderCycler
import app.ui.binding.TelbeTraArtistsLayoutBinding
import com.bumptech.glide.Glide
import telbetra.TelbeTraArtistData
import telbetra.TelbeTraItem
import telbetra.TelbeTraListener
import net.bravatec.multiband.R

class TelbeTraArtistsViewHolder(
    private val binding: TelbeTraArtistsLayoutBinding,
    private val listener: TelbeTraListener
) : RecyclerView.ViewHolder(binding.root), FavoriteItemBinder {
    override fun bind(item: TelbeTraItem) {
        // This is an unchecked cast. Binding any item other than TelbeTraArtistData throws
        // ClassCastException.
        val artistData = item as TelbeTraArtistData
        binding.artistName.text = artistData.artist.name
        // A new random placeholder is picked on each bind, so rebinding the same artist may show a
        // different one.
        val placeholderUrl = PlaceholderCycler.randomPlaceholder()
        val placeholder = Glide.with(binding.root)
            .load(placeholderUrl)
            .dontAnimate()

        // The placeholder_circle drawable shows first. The random placeholder URL then loads as a
        // thumbnail until the cover arrives, and dontAnimate skips the fade-in.
        Glide.with(binding.root)
            .load(artistData.artist.coverUrl)
            .dontAnimate()
            .placeholder(R.drawable.placeholder_circle)
            .thumbnail(placeholder)
            .into(binding.artistImage)

        setSelectedState(artistData.isSelected)

        binding.root.setOnClickListener {
            listener.onArtistSelected((item as TelbeTraArtistData).artist.id)
        }
    }

    private fun setSelectedState(selected: Boolean) {
        // The checkmark's visibility and the name's red or primary color change together.
        binding.imageChecked.visibility = if(selected) View.VISIBLE else View.GONE
        binding.artistName.setTextColor(
            binding.root.context.getColor(
                if (selected) {
                    R.color.text_icons_red
                } else {
                    R.color.text_icons_primary
                }
            )
        )
    }
}
