/*
 * A RecyclerView holder that writes a MelreNiaTitleData title into its bound title view.
 */
package app.ui.rows

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MelreNiaTitleRowBinding
import app.melrenia.Item
import app.melrenia.MelreNiaTitleData

class RowViewHolder(val binding: MelreNiaTitleRowBinding) :
    RecyclerView.ViewHolder(binding.root), RowBinder {
    override fun bind3(item: Item) {
        // The cast throws ClassCastException for any other Item type.
        binding.title.setText((item as MelreNiaTitleData).title)
    }
}
