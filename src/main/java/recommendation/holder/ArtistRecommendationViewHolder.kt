/*
 * Binds a recommended artist card (name, follow state, release count and a circular image) and
 * routes taps on the card and the follow button to RecommendationActions. Images load through
 * Glide, and the load is cleared when the holder is recycled.
 */
package recommendation.holder

import android.graphics.drawable.Drawable
import app.artist.page.PlaceholderCycler
import app.ui.binding.RecommendedArtistItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import net.bravatec.multiband.R
import recommendation.RecommendationActions
import recommendation.RecommendationItem

class ArtistRecommendationViewHolder(
    private val binding: RecommendedArtistItemBinding,
    private val fixedHeight: Int? = null,
) : RecommendationViewHolder(binding) {

    override fun onRecycled() {
        super.onRecycled()
        // Clearing cancels a pending load so a late result does not land in a view reused for
        // another artist.
        Glide.with(binding.artistImage)
            .clear(binding.artistImage)
    }

    override fun bind(item: RecommendationItem, actions: RecommendationActions) {
        // The cast throws ClassCastException for any other item type, so this holder must only
        // receive Artist items.
        with(item as RecommendationItem.Artist) {
            // Null keeps the layout's own height; a value is written into the root's existing
            // layoutParams.
            if (fixedHeight != null) {
                binding.root.layoutParams.height = fixedHeight
            }
            binding.artistNameText.text = artistNameValue
            binding.followButton.setFollowing(isFollowedValue)
            // releasesCountValue both picks the plural form and fills the placeholder, so 1 gives
            // the singular string showing 1.
            binding.releasesCountText.text =
                binding.root.resources.getQuantityString(
                    R.plurals.formatted_shows_albums_count,
                    releasesCountValue,
                    releasesCountValue,
                )

            // Each bind advances PlaceholderCycler; its circle-cropped image is the error
            // fallback, while placeholder_circle shows during the load.
            Glide.with(binding.root)
                .load(PlaceholderCycler.nextPlaceholder())
                .circleCrop()
                .let { placeholder ->
                    (Glide.with(binding.artistImage)
                        .load(imageUrlValue)
                        .circleCrop() as RequestBuilder<Drawable>)
                        .placeholder(R.drawable.placeholder_circle)
                        .error(placeholder)
                        .into(binding.artistImage)
                }

            binding.root.setOnClickListener { view ->
                actions.onArtistClicked(artistIdValue, artistNameValue, sectionValue)
            }

            binding.followButton.setOnClickListener {
                // Sends the opposite of the button's current state; the button is not toggled
                // here.
                actions.setArtistFollowed(this, !binding.followButton.isFollowing())
            }
        }
    }
}
