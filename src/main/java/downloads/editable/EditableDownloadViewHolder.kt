/*
 * Fills one row's image, title and subtitle from an EditableDownloadData. It also reports checkbox
 * toggles to a SelectionListener together with the item bound at that time.
 */
package downloads.editable

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.EditableDownloadItemBinding
import app.util4.loadImage

class EditableDownloadViewHolder(private val binding: EditableDownloadItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: EditableDownloadData, listener: SelectionListener) {

        binding.apply {
            imageCover.loadImage(item.imageUrl)
            textTitle.text = item.title
            textSubtitle.text = item.subtitle
            checkboxSelected.apply {
                // A recycled holder still has the previous row's listener, so setting isChecked
                // below would report a false change for the old item.
                setOnCheckedChangeListener(null) // Reset listener
                isChecked = item.isSelected
                // The lambda captures this item, so a toggle reports the item as it was when
                // bound.
                setOnCheckedChangeListener { _, isChecked ->
                    listener.onSelectionChanged(item, isChecked)
                }
            }
        }
    }
}
