/*
 * Gives every item normal spacing above and micro spacing below, and splits the horizontal spacing
 * by whether the adapter position is even or odd. Both sizes are read once from dimension
 * resources.
 */
package ui.release.list

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.bravatec.multiband.R

class SpacingItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {

    private val normalSpacing = resources.getDimensionPixelSize(R.dimen.spacing_normal)
    private val microSpacing = resources.getDimensionPixelSize(R.dimen.spacing_micro)

    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(rect, view, parent, state)

        // Returns NO_POSITION (-1) for a view being removed. Since -1 % 2 is -1 in Kotlin, such a
        // view gets the odd-position offsets.
        val pos = parent.getChildAdapterPosition(view)

        rect.top = normalSpacing
        rect.bottom = microSpacing

        // Two columns: the wide spacing goes on the outer edge of each column
        if (pos % 2 == 0) {
            // Even positions such as 0 or 2 take normal spacing on the left; odd ones such as 3
            // take it on the right.
            rect.left = normalSpacing
            rect.right = microSpacing
        } else {
            rect.left = microSpacing
            rect.right = normalSpacing
        }
    }
}
