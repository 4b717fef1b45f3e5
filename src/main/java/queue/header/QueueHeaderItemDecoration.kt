/*
 * Draws a floating section header over the top of the queue list, titled after the section of the
 * first visible row. On each draw pass, onDrawOver reads the types of the top row and of the row
 * after it, then prepares and sizes a header binding. It shifts that header up while an incoming
 * Now Playing or Next Up header arrives, draws it, and tells the listener whether the section is
 * history.
 */
package queue.header

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.queue.QueueAdapter
import app.queue.QueueAdapter.ItemType as ViewType
import app.ui.binding.QueueHeaderItemBinding
import net.bravatec.multiband.R

class QueueHeaderItemDecoration(
  private val adapter: QueueAdapter,
  private val listener: HistoryVisibilityListener
) : RecyclerView.ItemDecoration() {

  /**
   * When null, getHeaderView inflates a new binding. When set, the binding is reused and retitled
   * unless cachedPosition already equals the requested type.
   */
  private var headerBinding: QueueHeaderItemBinding? = null

  /**
   * Holds a view type, not an adapter position, because getHeaderView compares it with the type it
   * is asked for.
   */
  private var cachedPosition: Int? = null

  // Pushes the sticky header up while the next section header scrolls into its place.
  private fun getHeaderOffset(header: View, nextChild: View, nextChildViewType: Int): Float {
    // Only Now Playing and Next Up headers push. For example, a 48px header with the next row's
    // top at 30 gives -18, so the header draws 18px higher; a top of 60 clamps to 0.
    val isAtTopViewType = arrayOf(ViewType.HeaderNowPlaying.ordinal, ViewType.HeaderNextUp.ordinal).contains(nextChildViewType)
    return if (!isAtTopViewType) 0F
    else minOf(nextChild.top - header.height, 0).toFloat()
  }

  private fun drawHeader(canvas: Canvas, header: View, offset: Float) {
    // Save and restore keep the translation from shifting anything drawn on the canvas afterwards.
    canvas.save()
    canvas.translate(0F, offset)
    header.draw(canvas)
    canvas.restore()
  }

  /**
   * History rows map to the history title and Now Playing rows to the now-playing title. Any other
   * type, including Next Up rows, falls to the next-up title.
   */
  private fun getHeaderText(context: Context, type: Int): String {
    val resId = when (type) {
      ViewType.HeaderHistory.ordinal, ViewType.ItemHistory.ordinal -> R.string.queue_history
      ViewType.HeaderNowPlaying.ordinal, ViewType.ItemNowPlaying.ordinal -> R.string.queue_now_playing
      else -> R.string.queue_next_up
    }
    return context.getString(resId)
  }

  /**
   * The header is never added to the RecyclerView, so it must be measured and laid out by hand or
   * it has no size. Its width is bounded by the parent's width less horizontal padding, its height
   * is left unconstrained, and it sits at the canvas origin.
   */
  private fun measureAndLayout(parent: ViewGroup, view: View) {
    val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
    val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
    val childWidth = ViewGroup.getChildMeasureSpec(
      widthSpec,
      parent.paddingLeft + parent.paddingRight,
      view.layoutParams.width
    )
    val childHeight = ViewGroup.getChildMeasureSpec(
      heightSpec,
      parent.paddingTop + parent.paddingBottom,
      view.layoutParams.height
    )
    view.measure(childWidth, childHeight)
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
  }

  private fun getHeaderView(parent: RecyclerView, type: Int): QueueHeaderItemBinding {
    fun sameBinding(): Boolean {
      return headerBinding != null && cachedPosition == type
    }

    if (sameBinding()) {
      return headerBinding!!
    }
    var binding = headerBinding
    if (binding == null) {
      val inflater = LayoutInflater.from(parent.context)
      binding = QueueHeaderItemBinding.inflate(inflater, parent, false)
    }
    binding.title.text = getHeaderText(parent.context, type)
    // Only history sections show the menu icon.
    binding.menuIcon.visibility = if (!isHistoryViewType(type)) View.GONE else View.VISIBLE
    return binding
  }

  private fun isHistoryViewType(viewType: Int): Boolean {
    val historyTypes = arrayOf(ViewType.HeaderHistory.ordinal, ViewType.ItemHistory.ordinal)
    return historyTypes.contains(viewType)
  }

  interface HistoryVisibilityListener {
    fun onHistoryVisibilityChanged(isVisible: Boolean)
  }

  override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    super.onDrawOver(canvas, parent, state)
    val child = parent.getChildAt(0)
    val nextChild = parent.getChildAt(1)
    val position = parent.getChildAdapterPosition(child)
    // Stops when the top child has no adapter position or is the last item, because the next
    // position's type would then be out of range. Nothing is drawn in that case.
    if (position == -1 || position + 1 >= adapter.itemCount) return
    val currentViewType = adapter.getItemViewType(position)
    val nextChildViewType = adapter.getItemViewType(position + 1)
    val header = getHeaderView(parent, currentViewType)
    measureAndLayout(parent, header.root)
    val translationY = getHeaderOffset(header.root, nextChild, nextChildViewType)
    drawHeader(canvas, header.root, translationY)
    // Called on every draw pass, not only when the section changes.
    listener.onHistoryVisibilityChanged(isHistoryViewType(currentViewType))
  }
}
