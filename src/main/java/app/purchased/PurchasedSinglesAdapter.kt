/*
 * Pages the purchased singles list, made of sub-headers, a sort selector, single covers and
 * spacers, into a RecyclerView. getItemViewType turns each row into a PurchasedItemType ordinal,
 * and onCreateViewHolder maps that ordinal back to a holder; every holder must implement
 * ItemBinder for binding. updateSingleSortingOption marks the single whose download state changed
 * directly on the current snapshot and refreshes only the affected rows, without submitting new
 * paging data.
 */
package app.purchased

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.purchased.holder.ItemBinder
import app.purchased.holder.SubHeaderViewHolder
import app.sort.ui.SortOptionViewHolder
import app.ui.SpaceViewHolder
import app.ui.binding.CoverRowSectionBinding
import app.ui.binding.HeaderItemBinding
import app.ui.binding.SortBySelectorBinding
import app.ui.binding.SpaceRowSectionBinding
import app.ui.covers.CoverDataViewHolder
import track.state.TrackState

/**
 * it will update track state if it changed
 */
class PurchasedSinglesAdapter(
    private val listener: PurchasedActions
) : PagingDataAdapter<PurchasedData, RecyclerView.ViewHolder>(SingleDiffCallback) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is the ordinal produced by getItemViewType; Header and Show rows have no branch
        // here and end in the exception.
        return when (PurchasedItemType.values()[viewType]) {

            PurchasedItemType.SubHeader -> SubHeaderViewHolder(
                HeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener
            )

            PurchasedItemType.SortingOption -> SortOptionViewHolder(
                SortBySelectorBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener
            )

            PurchasedItemType.Single -> CoverDataViewHolder(
                CoverRowSectionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener
            )

            PurchasedItemType.Space -> {
                SpaceViewHolder(
                    SpaceRowSectionBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> throw IllegalArgumentException("Unexpected view type $viewType")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // check throws IllegalStateException if a holder created above does not implement
        // ItemBinder.
        check(holder is ItemBinder)
        getItem(position)?.let { holder.bind(it) }
    }

    /**
     * update current holders to new data
     */
    fun updateSingleSortingOption(
        downloadedFolderId: String,
        trackId: String?,
        trackState: TrackState
    ) {
        // The snapshot covers the rows loaded so far, so a single that is not loaded yet cannot be
        // found or updated.
        val snapshot = snapshot()

        // Finds only the first single whose state is not None; if several were active, only that
        // first one is refreshed below.
        val currentDownloadingIndex = snapshot.items.indexOfFirst { item ->
            item is PurchasedSingleData && item.coverContainerData.trackState != TrackState.None
        }
        // trackId is compared with the single's title, not an id field; a null trackId matches
        // only a single whose title is also null.
        val newDownloadingIndex = snapshot.items.indexOfFirst { item ->
            item is PurchasedSingleData
                    && item.coverContainerData.containerId == downloadedFolderId
                    && item.coverContainerData.title == trackId
        }

        // give the matching single the new state, reset all others
        snapshot.items.filterIsInstance<PurchasedSingleData>()
            .forEach { item ->
                item.coverContainerData.trackState = when {
                    // Example: rows are subheader, sort, A (a non-None state), B; a call for B's
                    // folder and title gives current index 2 and new index 3, A is set to None, B
                    // gets trackState, and rows 2 and 3 are notified.
                    item.coverContainerData.containerId == downloadedFolderId
                            && item.coverContainerData.title == trackId -> {
                        trackState
                    }

                    else -> TrackState.None
                }
            }
        // -1 means no single was active, so no old row needs refreshing.
        if (currentDownloadingIndex != -1) {
            notifyItemChanged(currentDownloadingIndex)
        }
        // -1 means no loaded single matched, in which case only the previously active row is
        // redrawn.
        if (newDownloadingIndex != -1) {
            notifyItemChanged(newDownloadingIndex)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A null placeholder maps to view type 0, which is the first declared PurchasedItemType
        // constant.
        return item?.type()?.ordinal ?: 0
    }

    private object SingleDiffCallback : DiffUtil.ItemCallback<PurchasedData>() {
        override fun areItemsTheSame(
            oldItem: PurchasedData,
            newItem: PurchasedData
        ): Boolean {
            return when {
                // Identity includes trackState, so the diff treats a single whose state changed as
                // a different item rather than an updated one.
                oldItem is PurchasedSingleData && newItem is PurchasedSingleData -> {
                    oldItem.coverContainerData.containerId == newItem.coverContainerData.containerId
                            && oldItem.coverContainerData.trackState == newItem.coverContainerData.trackState
                }

                oldItem is PurchasedSortingByData && newItem is PurchasedSortingByData -> {
                    oldItem.option == newItem.option
                }

                oldItem is PurchasedSubHeaderData && newItem is PurchasedSubHeaderData -> {
                    // Sub-headers match only when both the title and the view-all flag are equal.
                    oldItem.titleResId == newItem.titleResId && oldItem.canViewAll == newItem.canViewAll
                }

                else -> false
            }
        }

        override fun areContentsTheSame(
            oldItem: PurchasedData,
            newItem: PurchasedData
        ): Boolean {
            // Any two rows of the same class count as having equal contents, so rows that
            // areItemsTheSame accepts are never rebound because of other field changes.
            return oldItem.javaClass == newItem.javaClass
        }

    }
}
