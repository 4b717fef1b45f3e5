/*
 * Creates one holder per inflated row and passes each item, along with the single shared selection
 * listener, to that holder's bind. BaseListAdapter calls calculateDiff to compare lists, and this
 * adapter supplies a callback keyed on both id and selection state.
 */
package downloads.editable

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.BaseListAdapter
import app.list.ListDiffCallback
import app.ui.binding.EditableDownloadItemBinding

class EditableDownloadsAdapter(
    private val selectionListener: SelectionListener,
) : BaseListAdapter<EditableDownloadData, EditableDownloadViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditableDownloadViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = EditableDownloadItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EditableDownloadViewHolder(binding)
    }

    override fun bindItem(holder: EditableDownloadViewHolder, item: EditableDownloadData) {
        holder.bind(item, selectionListener)
    }

    override fun calculateDiff(
        oldList: List<EditableDownloadData>,
        newList: List<EditableDownloadData>
    ): ListDiffCallback<EditableDownloadData> = EditableDownloadsDiffCallback(oldList, newList)


    private class EditableDownloadsDiffCallback(
        oldList: List<EditableDownloadData>,
        newList: List<EditableDownloadData>
    ) : ListDiffCallback<EditableDownloadData>(oldList, newList) {

        // Treats two entries as the same only when both id and isSelected match. For example, id
        // "a" unselected against id "a" selected gives false, so a selection toggle counts as a
        // different item.
        override fun isItemSame(
            oldItem: EditableDownloadData,
            newItem: EditableDownloadData
        ): Boolean =
            oldItem.id == newItem.id && oldItem.isSelected == newItem.isSelected
    }
}
