package queue.header

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.queue.QueueAdapter
import app.queue.QueueAdapter.ItemType as ViewType

/**
 * Snaps the list when a fling settles or when scrolling stops on a now-playing row.
 */
class QueueScrollListener(
  private val adapter: QueueAdapter
) : RecyclerView.OnScrollListener() {

  /**
   * True from the moment a fling starts settling until the next drag. While it is set, every
   * scroll step re-snaps.
   */
  private var scrollPending = false

  // Aligns the list so the now-playing header sits at the top when a now-playing row is first visible.
  private fun scrollToNowPlaying(recyclerView: RecyclerView) {
    // Requires a LinearLayoutManager; any other manager fails the cast.
    val manager = recyclerView.layoutManager as LinearLayoutManager
    val position = manager.findFirstVisibleItemPosition()
    if (position == RecyclerView.NO_POSITION) return
    val viewType = adapter.getItemViewType(position)
    val nowPlaying = arrayOf(ViewType.HeaderNowPlaying.ordinal, ViewType.ItemNowPlaying.ordinal)
    if (nowPlaying.contains(viewType)) {
      // A header row targets itself. A now-playing item row, the last entry in the array,
      // targets the header row above it.
      val nextPosition = if (viewType == nowPlaying.last()) position - 1 else position
      recyclerView.scrollToPosition(nextPosition)
    }
  }

  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    when (newState) {
      RecyclerView.SCROLL_STATE_DRAGGING -> scrollPending = false
      RecyclerView.SCROLL_STATE_SETTLING -> scrollPending = true
      RecyclerView.SCROLL_STATE_IDLE -> scrollToNowPlaying(recyclerView)
    }
  }

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    if (scrollPending && dy != 0) scrollToNowPlaying(recyclerView)
  }
}
