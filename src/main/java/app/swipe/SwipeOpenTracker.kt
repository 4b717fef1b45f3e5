/*
 * Remembers which row's swipe layout was opened last. bindSwipeLayout registers a listener for
 * each holder. When a row opens, updateSelection calls notifyItemChanged on the previously opened
 * position so it gets rebound. It skips this when the old position equals the new one or when
 * nothing was open yet.
 */
package app.swipe

import androidx.recyclerview.widget.RecyclerView
import com.zerobranch.layout.SwipeLayout

class SwipeOpenTracker(
    private val adapter: RecyclerView.Adapter<*>
) {
    private var selectedPosition = RecyclerView.NO_POSITION

    fun bindSwipeLayout(holder: RecyclerView.ViewHolder, layout: SwipeLayout) {
        layout.setOnActionsListener(object : SwipeLayout.SwipeActionsListener {
            override fun onOpen(direction: Int, isContinuous: Boolean) {
                updateSelection(holder.bindingAdapterPosition)
            }

            override fun onClose() {
                // no-op
            }
        })
    }

    private fun updateSelection(position: Int) {
        val previousPosition = selectedPosition
        if (previousPosition != position && previousPosition != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(previousPosition)
        }
        selectedPosition = position
    }
}
