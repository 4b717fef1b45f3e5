/*
 * Shows a notes section by copying the ShowPageNotesData item's header and body into the title and
 * body views; any other Item type makes the cast throw.
 */
package showpage.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ShowPageNotesRowBinding
import showpage.data.Item
import showpage.data.ShowPageNotesData

class TitleViewHolder(private val binding: ShowPageNotesRowBinding) : RecyclerView.ViewHolder(binding.root), ShowPageRowBinder {
    override fun bindRow(item: Item) {
        val notesData = item as ShowPageNotesData
        binding.notesTitle.setText(notesData.header)
        binding.notesBody.setText(notesData.body)
    }
}
