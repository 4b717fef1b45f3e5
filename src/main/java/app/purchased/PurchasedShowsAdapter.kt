/*
 * Pages purchased shows into a RecyclerView that uses one row layout. Each row inflates an
 * artist-page container binding and is bound by PurchasedShowViewHolder, which also gets the
 * shared PurchasedActions listener for clicks. ShowDiffCallback tells paging which rows changed by
 * comparing container keys only.
 */
package app.purchased

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.purchased.holder.PurchasedShowViewHolder
import app.ui.binding.ArtistPageContainerRowBinding

class PurchasedShowsAdapter(
    private val listener: PurchasedActions
) : PagingDataAdapter<PurchasedShowData, PurchasedShowViewHolder>(ShowDiffCallback) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PurchasedShowViewHolder {
        return PurchasedShowViewHolder(
            ArtistPageContainerRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), listener
        )
    }

    override fun onBindViewHolder(
        holder: PurchasedShowViewHolder,
        position: Int
    ) {
        // getItem yields null for a placeholder that is not loaded yet, so that row stays unbound
        // until paging supplies the item.
        getItem(position)?.let { holder.bind(it) }
    }

    private object ShowDiffCallback : DiffUtil.ItemCallback<PurchasedShowData>() {

        override fun areItemsTheSame(
            oldItem: PurchasedShowData,
            newItem: PurchasedShowData
        ): Boolean {
            // Two rows are the same show when their container keys match.
            return oldItem.data.key == newItem.data.key
        }

        override fun areContentsTheSame(
            oldItem: PurchasedShowData,
            newItem: PurchasedShowData
        ): Boolean {
            // Contents are also judged by key alone, so a show whose other fields change but whose
            // key stays the same is not rebound by the diff.
            return oldItem.data.key == newItem.data.key
        }
    }
}
