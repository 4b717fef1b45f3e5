/*
 * Binds a year row. The item is cast to YearData, so any other ListItem throws. The click listener
 * is reset on every bind, so a recycled row reports its current year.
 */
package app.year

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ArtistYearRowBinding
import ui.loading.ListItem
import ui.loading.LoadingBindable

class YearViewHolder(
    private val binding: ArtistYearRowBinding,
    private val onItemClick: (YearData) -> Unit,
) : RecyclerView.ViewHolder(binding.root), LoadingBindable {
    override fun bind(item: ListItem) {
        val yearData = item as YearData
        binding.containerYear.text = yearData.year
        itemView.setOnClickListener {
            onItemClick.invoke(yearData)
        }
    }
}
