package net.bravatec.livephish.ui.view

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

class CustomScrollingViewBehavior(private val recyclerView: RecyclerView, private val coordinatorLayout: CoordinatorLayout) : AppBarLayout.Behavior() {
    var scrollEnabled = true

    init {
        setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                //Checks for both that the behavior is not disable and that the list can be scrolled
                val notFullyCollapsed = Math.abs(topAndBottomOffset) != appBarLayout.totalScrollRange
                return scrollEnabled && hasScrollableContent(appBarLayout) && notFullyCollapsed
            }
        })
    }

    private fun hasScrollableContent(appBarLayout: AppBarLayout): Boolean {
        // Content counts as scrollable only when the app bar height plus the list's full scroll
        // range exceeds the coordinator height. For example, 200 + 1000 > 1100 is true.
        val recyclerViewHeight = recyclerView.computeVerticalScrollRange()
        val appBarLayoutHeight = appBarLayout.height
        val coordinatorLayoutHeight = coordinatorLayout.height
        return coordinatorLayoutHeight < appBarLayoutHeight + recyclerViewHeight
    }

    /**
     * Returning false declines the nested scroll, so list scrolling leaves the app bar in place.
     */
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, appBarLayout: AppBarLayout, child: View, target: View, axes: Int, type: Int): Boolean {
        //Checks for both that the behavior is not disable and that the list can be scrolled
        return scrollEnabled && hasScrollableContent(appBarLayout)
    }

}
