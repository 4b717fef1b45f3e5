/*
 * Sizes a blank spacer row. bindRow reads the dimension resource given by the ShowPageQualityData
 * item's quality.spaceResId and gives itemView.rootView new full-width layout params of that pixel
 * height.
 */
package showpage.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.bravatec.multiband.R
import showpage.data.Item
import showpage.data.ShowPageQualityData

/**
 * Spacer row whose height is taken from the bound item.
 */
class SpaceViewHolder(view: View) : RecyclerView.ViewHolder(view), ShowPageRowBinder {
    companion object {
        fun getLayoutId(): Int = R.layout.space_row_section
    }

    override fun bindRow(item: Item) {
        // Any other Item type makes this cast throw a ClassCastException.
        val height = itemView.resources.getDimensionPixelSize((item as ShowPageQualityData).quality.spaceResId)
        itemView.rootView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }
}
