/*
 * Shows year strings as list rows: calculateDiff supplies YearDiffCallback for comparing old and
 * new lists, and bindItem fills each row through YearViewHolder. When itemWidth is given, every
 * row view is made square, and row clicks reach the YearClickListener.
 */
package ui.year

import android.view.LayoutInflater
import android.view.ViewGroup
import app.artist.page.PlaceholderCycler
import app.list.BaseListAdapter
import app.list.ListDiffCallback
import app.ui.binding.ArtistYearRowBinding

class YearAdapter(
    private val clickListener: YearClickListener,
    private val itemWidth: Int?
) :
    BaseListAdapter<String, YearViewHolder>() {

    /**
     * One instance serves all rows, and each bind asks it for the next placeholder, so a row's
     * image is not picked from its year.
     */
    private val textFormatter = PlaceholderCycler()

    override fun calculateDiff(
        oldList: List<String>,
        newList: List<String>
    ): ListDiffCallback<String> {
        return YearDiffCallback(oldList, newList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YearViewHolder {
        val binding =
            ArtistYearRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // itemWidth sets both width and height; when it is null the inflated layout params are
        // left as they are.
        itemWidth?.let {
            binding.root.layoutParams.width = it
            binding.root.layoutParams.height = it
        }

        return YearViewHolder(binding, clickListener)
    }

    override fun bindItem(holder: YearViewHolder, item: String) {
        val year = item
        val image = textFormatter.nextPlaceholder()
        holder.bindItem(year, image)
    }

    private class YearDiffCallback(
        oldList: List<String>, newList: List<String>
    ) :
        ListDiffCallback<String>(oldList, newList) {
        /**
         * Years are compared by value, so equal strings count as the same item.
         */
        override fun isItemSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
