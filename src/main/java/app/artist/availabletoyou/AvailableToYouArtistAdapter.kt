package app.artist.availabletoyou

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.release.ReleaseData
import app.release.ReleaseViewHolder
import app.sort.ui.SortOptionViewHolder
import app.ui.binding.ReleaseItemBinding
import app.ui.binding.SortBySelectorBinding
import app.ui.binding.SortingHeaderBinding
import app.ui.binding.SpaceRowSectionBinding
import sorting.header.SortingHeaderContainerViewHolder
import app.livestream.holder.SpaceViewHolder
import viewholder.ViewHolderListener

/**
 * Row view types are AvailableToYouItemType ordinals, turned back into the enum in
 * onCreateViewHolder.
 */
class AvailableToYouArtistAdapter(
    private val listener: AvailableToYouListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: MutableList<AvailableToYouItem> = mutableListOf()
    private var selectedSortIndex: Int = 0
    /**
     * Cached so every SortingHeader row reuses one holder instead of inflating a new one.
     */
    private var sortingHeaderHolder: SortingHeaderContainerViewHolder? = null

    //create sorting header view holder
    fun createSortingHeaderHolder(parent: ViewGroup): SortingHeaderContainerViewHolder {
        //return existing holder if one is created already
        sortingHeaderHolder?.let { return it }
        //create view holder from item
        val binding: SortingHeaderBinding = SortingHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val holder = SortingHeaderContainerViewHolder(binding, listener)
        sortingHeaderHolder = holder
        return holder
    }
    //return the index last selected index from sorting header
    fun getSelectedSortIndex(): Int {
        return selectedSortIndex
    }

    //safety for clearing the sorting header holder out
    fun clearSortingHeader() {
        sortingHeaderHolder = null
    }

    private fun createViewHolder(
        type: AvailableToYouItemType,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return when(type) {
            AvailableToYouItemType.Space -> {
                //create view holder from item
                val itemBinding = SpaceRowSectionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                //return view holder
                SpaceViewHolder(itemBinding)
            }
            AvailableToYouItemType.SortingHeader -> {
                //a separate function handles the sorting header
                createSortingHeaderHolder(parent)
            }
            AvailableToYouItemType.SortBySelector -> {
                //create view holder from item
                val itemBinding = SortBySelectorBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                //return view holder
                SortOptionViewHolder(
                    binding = itemBinding,
                    listener = listener
                )
            }
            AvailableToYouItemType.Container -> {
                //create view holder from item
                val itemBinding = ReleaseItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                //return view holder
                ReleaseViewHolder(
                    binding = itemBinding,
                    listener = listener
                )
            }
        }
    }

    /**
     * Copies newList into the adapter's own list, so later changes to the caller's list don't
     * reach it. Every row rebinds.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newList: List<AvailableToYouItem>, selectedIndex: Int) {
        items.clear()
        items.addAll(newList)
        selectedSortIndex = selectedIndex
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        //convert view type into correct type and return holder for it.
        return createViewHolder(
            AvailableToYouItemType.entries[viewType],
            parent
        )
    }

    /**
     * Any holder other than ReleaseViewHolder must implement ViewHolderListener, or the cast
     * throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        //Release view holder gets item data to bind
        if (holder is ReleaseViewHolder) {
            // Only Container rows get a ReleaseViewHolder, so this cast holds as long as that
            // mapping stays.
            val itemData: ReleaseData = (items[position] as AvailableToYouContainer).data
            holder.bind(item = itemData)
        }
        //other holders get the item to bind.
        else {
            (holder as ViewHolderListener).bind(item = items[position])
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The ordinal is the same index read back through entries, so reordering the enum keeps
        // both sides aligned.
        return items[position].type.ordinal
    }
}
