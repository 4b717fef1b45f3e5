/*
 * Shows recommendation releases and artists in a list, using one view holder per item kind.
 * getItemViewType maps each sealed subtype to a constant. onCreateViewHolder inflates the binding
 * that matches that constant. bindItem hands each item, together with the one shared listener, to
 * its holder. Recycled holders are told through onRecycled after the base handling runs.
 */
package recommendation

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.BaseListAdapter
import app.list.ListDiffCallback
import app.ui.binding.RecommendedArtistItemBinding
import app.ui.binding.RecommendedReleaseItemBinding
import recommendation.holder.ArtistRecommendationViewHolder
import recommendation.holder.RecommendationViewHolder
import recommendation.holder.ReleaseRecommendationViewHolder

/**
 * spanCount, null by default, is passed unchanged to both holder types.
 */
class RecommendationsAdapter(
    private val listener: RecommendationActions,
    private val spanCount:Int? = null
) : BaseListAdapter<RecommendationItem, RecommendationViewHolder>() {

    companion object {
        private const val TYPE_RELEASE = 1
        private const val TYPE_ARTIST = 2
    }

    override fun calculateDiff(
        oldList: List<RecommendationItem>,
        newList: List<RecommendationItem>
    ): ListDiffCallback<RecommendationItem> = DiffCallback(oldList, newList)

    override fun bindItem(holder: RecommendationViewHolder, item: RecommendationItem) {
        holder.bind(item, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendationViewHolder {
        // View type values come from getItemViewType, so any value other than the two constants
        // throws.
        return when (viewType) {
            TYPE_RELEASE -> ReleaseRecommendationViewHolder(
                RecommendedReleaseItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),spanCount
            )

            TYPE_ARTIST -> ArtistRecommendationViewHolder(
                RecommendedArtistItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),spanCount
            )

            else -> throw IllegalArgumentException("Invalid view type: $viewType")
        }
    }

    override fun onViewRecycled(holder: RecommendationViewHolder) {
        super.onViewRecycled(holder)
        // Runs after the base handling so the holder can react to leaving its item.
        holder.onRecycled()
    }

    override fun getItemViewType(position: Int): Int {
        // No else branch is needed because RecommendationItem is sealed with exactly these two
        // subtypes.
        return when (items[position]) {
            is RecommendationItem.Release -> TYPE_RELEASE
            is RecommendationItem.Artist -> TYPE_ARTIST
        }
    }

    private class DiffCallback(
        oldRecommendationData: List<RecommendationItem>,
        newRecommendationData: List<RecommendationItem>
    ) : ListDiffCallback<RecommendationItem>(oldRecommendationData, newRecommendationData) {
        /**
         * Toggling follow yields a different artist item, so its row is treated as replaced rather
         * than updated. Items of different kinds never match.
         */
        override fun isItemSame(old: RecommendationItem, new: RecommendationItem): Boolean {
            return when {
                old is RecommendationItem.Release && new is RecommendationItem.Release -> old == new
                old is RecommendationItem.Artist && new is RecommendationItem.Artist ->
                    old.artistId == new.artistId && old.isFollowed == new.isFollowed
                else -> false
            }
        }
    }
}
