package app.swipe

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.z_2

/**
 * Returns NO_POSITION when no layout manager is attached or no view is snapped.
 */
fun findSnappedPosition(
    snapHelper: z_2,
    recyclerView: RecyclerView
): Int {
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snappedView = snapHelper.h(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.w0(snappedView)
}
