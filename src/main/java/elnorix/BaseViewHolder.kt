package elnorix

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.library.item.LibraryItem

/** A row of the My Library list. */
abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: LibraryItem)
}
