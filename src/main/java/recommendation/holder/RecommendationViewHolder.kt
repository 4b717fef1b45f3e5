/*
 * Base for recommendation rows: subclasses fill the view from a RecommendationItem and can release
 * resources in onRecycled, which does nothing by default.
 */
package recommendation.holder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding as RootViewBinding
import recommendation.RecommendationActions
import recommendation.RecommendationItem

abstract class RecommendationViewHolder(
    binding: RootViewBinding,
) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: RecommendationItem, actions: RecommendationActions)

    open fun onRecycled() = Unit
}
