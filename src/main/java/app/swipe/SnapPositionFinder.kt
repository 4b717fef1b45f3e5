/*
 * Returns the position of the view the SnapHelper currently snaps to, or NO_POSITION when there is
 * no layout manager or no snap view.
 */
package app.swipe

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

fun findSnappedPosition(
    snapHelper: SnapHelper,
    recyclerView: RecyclerView
): Int {
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snappedView = snapHelper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snappedView)
}
