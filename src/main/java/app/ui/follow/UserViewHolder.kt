/*
 * Renders one artist with a name and description in the full item layout. It loads circular
 * artwork through Glide with a cycling fallback image and forwards clicks to ArtistListener. It
 * accepts only ArtistItem.Artist.
 */
package app.ui.follow

import app.artist.page.PlaceholderCycler
import app.ui.binding.ItemArtistBinding
import artist2.ArtistItem
import artist2.ArtistListener
import com.bumptech.glide.Glide
import net.bravatec.multiband.R

class UserViewHolder(
    private val binding: ItemArtistBinding,
    private val listener: ArtistListener
) : ItemViewHolder(binding.root) {

    private val placeholders = PlaceholderCycler()
    override fun clear() {
        Glide.with(binding.imageArtwork).clear(binding.imageArtwork)
    }

    override fun bind(item: ArtistItem) {
        // A FollowMore item throws IllegalStateException here, so any list using this holder must
        // route only Artist items to it. The check also smart-casts item for the field accesses
        // below.
        check(item is ArtistItem.Artist)

        // This fallback is rebuilt on every bind and advances the cycler, so repeated binds on one
        // holder can get different error images.
        val errorPlaceholder = Glide.with(binding.imageArtwork)
            .load(placeholders.nextPlaceholder())
            .circleCrop()
        Glide.with(binding.imageArtwork)
            .load(item.imageUrl)
            .circleCrop()
            .placeholder(R.drawable.placeholder_circle)
            .error(errorPlaceholder)
            .into(binding.imageArtwork)
        binding.textName.text = item.name
        binding.textDescription.text = item.description
        // The listener is replaced on each bind, so clicks always report the artist currently
        // shown.
        binding.root.setOnClickListener { listener.onArtistClicked(item.id, item.name, item.section) }
    }
}
