/*
 * Adds a top margin, read from a dimension resource, above only the first adapter item of a
 * RecyclerView.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class MarginItemDecoration(
    @DimenRes private val marginResId: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(rect, view, parent, state)
        // Every other position, including NO_POSITION (-1) for views being removed, keeps the zero
        // offsets set by super.
        if (parent.getChildAdapterPosition(view) != 0) {
            return
        }
        val res = view.resources
        rect.top = res.getDimensionPixelSize(marginResId)
    }
}
