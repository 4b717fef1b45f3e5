/*
 * Feeds a RecyclerView a mixed list of grid rows. Each GridContainerData item reports a
 * GridContainerViewType, and that type's ordinal is the RecyclerView view type; onCreateViewHolder
 * turns the ordinal back into a holder. Binding passes the item to the holder through ItemBinder.
 * The layout inflater and the sorting header holder are cached after first use, and setItems
 * replaces the whole list.
 */
package app.gridcontainer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.gridcontainer2.GridContainerHolder
import app.gridcontainer2.ItemBinder
import app.sort.ui.SortOptionViewHolder
import app.ui.SpaceViewHolder
import app.ui.binding.ArtistPageContainerRowBinding
import app.ui.binding.SortBySelectorBinding
import app.ui.binding.SortingHeaderBinding
import app.ui.binding.SpaceRowSectionBinding
import sorting.header.SortingHeaderContainerViewHolder

class GridContainerAdapter(private val listener: GridContainerListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<GridContainerData>()
    private var inflater: LayoutInflater? = null
    /**
     * A single cached holder is handed out for every SortingHeader view type until
     * clearSortingHeader drops it.
     */
    private var sortingHeader: SortingHeaderContainerViewHolder? = null

    private fun createViewHolder(type: GridContainerViewType, parent: ViewGroup): RecyclerView.ViewHolder {
        return when(type) {
            GridContainerViewType.Space -> SpaceViewHolder(
                SpaceRowSectionBinding.inflate(inflater(parent), parent, false)
            )
            GridContainerViewType.SortBySelector -> SortOptionViewHolder(
                binding = SortBySelectorBinding.inflate(inflater(parent), parent, false),
                listener = listener
            )
            GridContainerViewType.SortingHeader -> getSortingHeader(parent)
            GridContainerViewType.Container -> GridContainerHolder(
                ArtistPageContainerRowBinding.inflate(inflater(parent), parent, false), listener
            )
        }
    }
    /**
     * Stored by setItems and read back by getSelectedIndex; nothing in this adapter uses it for
     * binding.
     */
    private var selectedIndex = 0

    private fun inflater(parent: ViewGroup): LayoutInflater {
        return inflater ?: LayoutInflater.from(parent.context).also {
            inflater = it
        }
    }

    /**
     * Every holder created above must implement ItemBinder, or this cast throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemBinder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This is the inverse of getItemViewType: a GridContainerSpaceData item gives Space,
        // ordinal 3, and values()[3] is Space again.
        return createViewHolder(GridContainerViewType.values()[viewType], parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType().ordinal
    }

    fun setItems(items: List<GridContainerData>, selectedIndex: Int) {
        this.items.clear()
        // addAll copies the elements, so later changes to the caller's list don't reach the
        // adapter until setItems runs again.
        this.items.addAll(items)
        this.selectedIndex = selectedIndex
        this.notifyDataSetChanged()
    }

    fun getSelectedIndex() = selectedIndex

    fun clearSortingHeader() {
        sortingHeader = null
    }

    fun getSortingHeader(parent: ViewGroup): SortingHeaderContainerViewHolder {
        return sortingHeader ?: SortingHeaderContainerViewHolder(
            binding = SortingHeaderBinding.inflate(inflater(parent), parent, false),
            listener = listener
        ).also {
            sortingHeader = it
        }
    }
}
