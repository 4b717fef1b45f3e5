/*
 * Base for section rows; each subclass binds one SectionItem to its item view.
 */
package design.carousel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.section2.SectionItem

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: SectionItem)
}
