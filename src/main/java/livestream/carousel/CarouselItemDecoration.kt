/*
 * Spaces carousel items so neighbours sit one full margin apart, with half the margin on each
 * side. The first item gets no left inset, and the last item's right inset is the small edge
 * spacing instead.
 */
package livestream.carousel

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.bravatec.multiband.R

class CarouselItemDecoration(
    resources: Resources
) : RecyclerView.ItemDecoration() {

    /**
     * Integer division rounds down, so a margin of 9 px gives 4 px per side and 8 px between two
     * items.
     */
    private val halfMargin: Int =
        resources.getDimensionPixelSize(R.dimen.carousel_margin_between_items) / 2

    private val edgeSpacing: Int =
        resources.getDimensionPixelSize(R.dimen.spacing_mini)

    override fun getItemOffsets(outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        with(outRect) {
            val isFirstItem = parent.getChildAdapterPosition(view) == 0
            // itemCount comes from state, so it counts the adapter's items, not just the attached
            // children.
            val isLastItem = parent.getChildAdapterPosition(view) == state.itemCount - 1

            left = when {
                isFirstItem -> 0
                else -> halfMargin
            }

            right = when {
                isLastItem -> edgeSpacing
                else -> halfMargin
            }
        }
    }

}
