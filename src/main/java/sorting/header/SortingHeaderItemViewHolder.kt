/*
 * Holds one header row's views and shows its title and selection mark.
 */
package sorting.header

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SortingHeaderItemBinding

class SortingHeaderItemViewHolder(
    val binding: SortingHeaderItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SortingHeaderItemData, isSelected: Boolean) {
        with(binding) {
            binding.itemTitle.text = item.headerTitle
            // INVISIBLE, unlike GONE, keeps the indicator's space, so selection doesn't shift the
            // row's layout.
            binding.viewSelected.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        }
    }

}
