/*
 * Shows the empty-recommendations card, with a subtitle chosen by how many artists the user
 * follows and a button that asks the listener to refresh.
 */
package recommendation.holder

import app.home.section2.EmptyRecommendationsData
import app.home.section2.SectionItem
import app.ui.binding.EmptyRecommendationsBinding
import design.carousel.BaseViewHolder
import net.bravatec.multiband.R
import recommendation.RecommendationActions

class EmptyRecommendationsViewHolder(
    private val binding: EmptyRecommendationsBinding,
    private val listener: RecommendationActions,
) : BaseViewHolder(binding.root) {

    override fun bind(item: SectionItem) {
        // check throws IllegalStateException for any other SectionItem.
        check(item is EmptyRecommendationsData)
        // Counts 0, 1 and 2 each map to their own string; 3 or more, or a negative count, leaves
        // the subtitle null.
        binding.textSubtitle.text = when (item.followedArtistsCount) {
            0    -> binding.root.resources.getString(R.string.follow_your_favorites_recommendations_description)
            1    -> binding.root.resources.getString(R.string.recommended_follow_2_more_artists)
            2    -> binding.root.resources.getString(R.string.recommended_follow_1_more_artist)
            else -> null
        }
        binding.buttonFollow.setOnClickListener {
            listener.refresh()
        }
    }
}
