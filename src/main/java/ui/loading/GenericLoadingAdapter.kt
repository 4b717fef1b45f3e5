package ui.loading

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class GenericLoadingAdapter<T : ListItem> : LoadingAdapter() {
    /**
     * Internal backing for the items in this [GenericLoadingAdapter]
     */
    private val items = ArrayList<T>()

    /**
     * The number of data items in the adapter (excluding the loading row)
     */
    val dataCount: Int
        get() = items.size

    /**
     * Items that are part of this adapter's instance
     */
    protected val innerItems: ArrayList<T>
        get() = items

    /**
     * viewType is a ViewType ordinal; any other value throws when indexing values().
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (ViewType.values()[viewType]) {
            ViewType.Loading -> inflateLoadingViewHolder(parent)
            ViewType.Data -> createDataViewHolder(parent)
        }

    abstract fun createDataViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    
    fun setItems(list: List<T>) {
        // Replaces rather than appends; the elements are copied into the backing list.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Data rows come first, and the loading row, if shown, is last. For example, 3 items while
     * loading gives 4 rows.
     */
    override fun getItemCount() = items.size + super.getItemCount()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position past the data items is the loading row, which the base binds with
        // LoadingData.
        val item = items.getOrNull(position)
        when {
            // A data holder that is not LoadingBindable falls through to the base, which binds
            // nothing.
            item != null && holder is LoadingBindable -> {
                holder.bind(item)
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Gets the [ViewType] of the item at [position]
     */
    override fun getItemViewType(position: Int) = when (items.getOrNull(position)) {
        // Past the data items, the default type of 0 is Loading's ordinal, so Loading must stay
        // first in ViewType.
        null -> super.getItemViewType(position)
        else -> ViewType.Data.ordinal
    }
    
    override fun isEmpty() = items.isEmpty()

    /**
     * [RecyclerView.ViewHolder] types that can exist in an adapter
     */
    enum class ViewType {
        /**
         * The ViewHolder shows the loading indicator
         */
        Loading,

        /**
         * The ViewHolder contains renderable data
         */
        Data
    }
}
