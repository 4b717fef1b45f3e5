/*
 * Shows a large title header row from a string resource. bind fails with IllegalStateException
 * when given anything but PurchasedHeaderData.
 */
package app.purchased.holder

import androidx.recyclerview.widget.RecyclerView
import app.purchased.PurchasedData
import app.purchased.PurchasedHeaderData
import app.ui.binding.LargeHeaderItemBinding

class PurchasedTitleViewHolder(
    private val binding: LargeHeaderItemBinding,
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    override fun bind(data: PurchasedData) {
        check(data is PurchasedHeaderData)
        binding.titleText.setText(data.titleResId)
    }
}
