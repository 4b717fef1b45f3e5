/*
 * Fills a list with review rows. It inflates a fresh row binding for each holder, hands each item
 * to ReviewViewHolder.bind, and gives BaseListAdapter a diff callback to use when the list is
 * replaced.
 */
package app.reviews.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.BaseListAdapter
import app.list.ListDiffCallback
import showpage.data.ReviewData

class ReviewsAdapter : BaseListAdapter<ReviewData, ReviewViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = app.ui.binding.ShowReviewItemBinding.inflate(inflater, parent, false)
        return ReviewViewHolder(binding)
    }

    override fun bindItem(holder: ReviewViewHolder, item: ReviewData) {
        holder.bind(item)
    }

    override fun calculateDiff(oldList: List<ReviewData>, newList: List<ReviewData>): ListDiffCallback<ReviewData> {
        return ReviewDiffCallback(oldList, newList)
    }

    private class ReviewDiffCallback(
        oldList: List<ReviewData>,
        newList: List<ReviewData>
    ) : ListDiffCallback<ReviewData>(oldList, newList) {

        /**
         * Identity rests entirely on ReviewData.equals, so two reviews that differ in any field it
         * compares count as different items.
         */
        override fun isItemSame(oldItem: ReviewData, newItem: ReviewData): Boolean {
            return oldItem == newItem
        }
    }
}
