package livestream3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.loading.ListItem

/** A row of the livestream details list. */
abstract class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: ListItem)
}
