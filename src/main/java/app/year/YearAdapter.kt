/*
 * Supplies the data rows for a GenericLoadingAdapter list of years. Each row is a YearViewHolder
 * inflated from the year row layout and given the click callback.
 */
package app.year

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ArtistYearRowBinding
import ui.loading.GenericLoadingAdapter

class YearAdapter(
    private val itemClicked: (YearData) -> Unit,
) : GenericLoadingAdapter<YearData>() {
    override fun createDataViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return YearViewHolder(
            binding = ArtistYearRowBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClick = itemClicked
        )
    }
}
