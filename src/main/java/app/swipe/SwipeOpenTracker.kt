package app.swipe

import androidx.recyclerview.widget.RecyclerView
import com.zerobranch.layout.SwipeLayout

class SwipeOpenTracker(
    private val adapter: RecyclerView.h_2<*>
) {
    private var selectedPosition = RecyclerView.NO_POSITION

    fun bindSwipeLayout(holder: RecyclerView.h0_2, layout: SwipeLayout) {
        layout.s0(object : SwipeLayout.e_2 {
            override fun b(status: Int, state: Boolean) {
                updateSelection(holder.D())
            }

            override fun a() {
                // no-op
            }
        })
    }

    private fun updateSelection(position: Int) {
        val previousPosition = selectedPosition
        // Skipped on the first event and when the same position repeats, so the adapter only hears
        // of a different, earlier position.
        if (previousPosition != position && previousPosition != RecyclerView.NO_POSITION) {
            adapter.s(previousPosition)
        }
        selectedPosition = position
    }
}
