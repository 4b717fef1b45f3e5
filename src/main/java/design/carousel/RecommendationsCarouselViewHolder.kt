/*
 * Shows a section's recommendations as a horizontal carousel inside a CarouselItemBinding's
 * RecyclerView, with no spacing decoration and no color handling. The adapter is built from the
 * actions and topPadding during init, because setting it on the list reads the lazy value. bind
 * checks the item type and replaces the list, and releaseState empties it.
 */
package design.carousel

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CarouselItemBinding
import app.list.StatefulHolder
import recommendation.RecommendationActions
import recommendation.RecommendationsAdapter
import app.home.section2.RecommendationsCarouselData
import app.home.section2.SectionItem

class RecommendationsCarouselViewHolder(
    binding: CarouselItemBinding,
    actions: RecommendationActions,
    topPadding: Int? = null,
) : BaseViewHolder(binding.root), StatefulHolder {

    private val adapter = lazy { createAdapter(actions, topPadding) }

    override val layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)

    init {
        with(binding.recyclerView) {
            layoutManager = this@RecommendationsCarouselViewHolder.layoutManager
            adapter = this@RecommendationsCarouselViewHolder.getAdapter()
            // With a null item animator, setItems replaces the content without animations.
            itemAnimator = null
        }
    }

    // #
    // # Interfaces - StatefulHolder
    // #

    override fun releaseState() {
        getAdapter().setItems(emptyList())
    }

    override fun bind(item: SectionItem) {
        // Throws IllegalStateException for any other SectionItem type.
        check(item is RecommendationsCarouselData)
        with(getAdapter()) {
            setItems(item.recommendations)
        }
    }

    // #
    // # Initializers
    // #

    private fun createAdapter(actions: RecommendationActions, topPadding: Int?) = RecommendationsAdapter(actions, topPadding)
    private fun getAdapter() = adapter.value

}
