/*
 * Binds one year row: sets its text and image resource, and reports clicks with the shown year
 * string to the listener.
 */
package ui.year

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ArtistYearRowBinding
import androidx.annotation.DrawableRes

/**
 * ViewHolder for year row items.
 */
class YearViewHolder(
    private val binding: ArtistYearRowBinding,
    private val listener: YearClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(
        title: String,
         @DrawableRes image: Int
    ) {
        binding.containerYear.text = title
        binding.containerImage.setImageResource(image)
        // The click listener is replaced on each bind, so a recycled row reports its current
        // title.
        binding.root.setOnClickListener {
            listener.onYearSelected(title)
        }
    }
}
