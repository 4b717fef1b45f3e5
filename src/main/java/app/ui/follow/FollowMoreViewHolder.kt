/*
 * Fills a recycled row in the compact artist layout with either an artist or a "follow more" tile.
 * bind chooses the branch by item type. Because a holder can show either kind after recycling,
 * each branch sets the background, image, text and click listener it depends on. clear cancels the
 * Glide load on the artwork view.
 */
package app.ui.follow

import app.artist.page.PlaceholderCycler
import app.ui.binding.CompactArtistItemBinding
import artist2.ArtistItem
import artist2.ArtistListener
import com.bumptech.glide.Glide
import net.bravatec.multiband.R

class FollowMoreViewHolder(
    private val binding: CompactArtistItemBinding,
    private val listener: ArtistListener
) : ItemViewHolder(binding.root) {

    /**
     * Each holder keeps its own cycler, so the fallback image sequence is per row, not shared
     * across the list.
     */
    private val placeholders = PlaceholderCycler()

    private fun bindUser(item: ArtistItem.Artist) {
        // This is built on every bind and advances the cycler, so a failed artwork load may show a
        // different fallback each time this holder is bound. It is only shown if the URL load
        // fails.
        val errorPlaceholder = Glide.with(binding.imageArtwork)
            .load(placeholders.nextPlaceholder())
            .circleCrop()

        // This removes the background set by bindMore; without it, a holder reused from a
        // follow-more tile would keep that background behind the artist artwork.
        binding.imageArtwork.setBackgroundResource(0)
        Glide.with(binding.imageArtwork)
            .load(item.imageUrl)
            .circleCrop()
            .placeholder(R.drawable.placeholder_circle)
            .error(errorPlaceholder)
            .into(binding.imageArtwork)

        binding.textName.text = item.name

        binding.root.setOnClickListener { listener.onArtistClicked(item.id, item.name, item.section) }
    }

    private fun bindMore() {
        // Calling into on the same view again makes Glide cancel any artist image still loading
        // there, so a stale artist picture cannot land on the plus icon.
        binding.textName.setText(R.string.follow_more_two_lines)
        binding.imageArtwork.setBackgroundResource(R.drawable.follow_more_bg)
        Glide.with(binding.imageArtwork)
            .load(R.drawable.ic_white_plus)
            .into(binding.imageArtwork)
        // The click listener is replaced on every bind, so a recycled holder never reports a click
        // for its previous item.
        binding.root.setOnClickListener { listener.onFollowMoreClicked() }
    }

    override fun clear() {
        // Cancels any pending request and frees the loaded image for this view.
        Glide.with(binding.imageArtwork).clear(binding.imageArtwork)
    }

    override fun bind(item: ArtistItem) {
        when (item) {
            is ArtistItem.Artist -> bindUser(item)
            ArtistItem.FollowMore -> bindMore()
        }
    }
}
