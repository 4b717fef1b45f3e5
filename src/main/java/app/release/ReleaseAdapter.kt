/*
 * Inflates release rows, optionally forcing their width, and binds each ReleaseData through its
 * holder with the shared listener. Diffing treats two items as the same only when all their fields
 * are equal, and each recycled holder has clearImage called on it.
 */
package app.release

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ReleaseItemBinding

class ReleaseAdapter(
    private val listener: ReleaseCallback,
    private val itemWidth: Int? = null,
) : app.list.BaseListAdapter<ReleaseData, ReleaseViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ReleaseViewHolder =
        ReleaseViewHolder(
            ReleaseItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ).also {
                // A null itemWidth keeps the layout's own width; the root has layout params to
                // change because it was inflated against the parent without attaching.
                itemWidth?.let { width -> it.root.layoutParams.width = width }
            },
            listener,
        )

    override fun bindItem(
        holder: ReleaseViewHolder,
        data: ReleaseData,
    ) = holder.bind(data)

    override fun calculateDiff(
        oldList: List<ReleaseData>,
        newList: List<ReleaseData>,
    ): app.list.ListDiffCallback<ReleaseData> =
        ReleaseDiffCallback(oldList, newList)

    override fun onViewRecycled(holder: ReleaseViewHolder) {
        super.onViewRecycled(holder)
        // Runs after the base recycling step each time a holder is handed back for reuse.
        holder.clearImage()
    }

    private class ReleaseDiffCallback(
        oldList: List<ReleaseData>,
        newList: List<ReleaseData>,
    ) : app.list.ListDiffCallback<ReleaseData>(oldList, newList) {
        /**
         * Data-class equality, so a change in any field, not just releaseId, makes the old and new
         * items differ.
         */
        override fun isItemSame(
            oldItem: ReleaseData,
            newItem: ReleaseData,
        ): Boolean = oldItem == newItem
    }
}
