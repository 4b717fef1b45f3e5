package net.bravatec.livephish.views.endless_pager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.endless.FragmentPagerAdapterBase
import app.endless.ToggleFlags

/**
 * A [ViewPager] whose swiping can be limited to one direction or switched off.
 *
 * @param context The Context the view is running in, through which it can access the theme, resources, etc.
 * @param attrs The attributes of the XML tag that is inflating the view, or null.
 */
class EndlessViewPager
/**
 * Same constructor as View(Context, AttributeSet)
 */
@JvmOverloads
constructor(
    /**
     * The Context the view is running in, through which it can access the theme, resources, etc.
     */
    context: Context,

    /**
     * The attributes of the XML tag that is inflating the view, or null.
     */
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {
    /**
     * Decides in which directions the user may swipe; without one both directions are allowed.
     */
    var swipeStateController: ToggleFlags? = null

    // X of the last ACTION_DOWN. Direction on every later MOVE is measured from this point, not
    // from the previous MOVE.
    private var lastTouchX = 0f
    // When false, neither intercept nor touch reaches ViewPager, so no swipe changes the page
    // whatever the controller says.
    var pageChangingEnabled = true

    // With only one direction allowed, DOWN and other non-MOVE events still pass, so ViewPager
    // sees a whole gesture. Only MOVEs heading the disallowed way are refused.
    private fun shouldInterceptSwipe(event: MotionEvent): Boolean {
        if (canSwipeLeft() && canSwipeRight()) {
            // can move both sides
            return true
        }

        if (!canSwipeLeft() && !canSwipeRight()) {
            // can't move any side
            return false
        }

        if (event.action == MotionEvent.ACTION_DOWN) {
            lastTouchX = event.x
            return true
        }

        if (event.action != MotionEvent.ACTION_MOVE) {
            return true
        }

        // A positive delta means the finger moved right since DOWN. A delta of 0 counts as a left
        // swipe.
        return if (event.x - lastTouchX > 0.0f) {
            // Swiping right. Can we?
            canSwipeRight()
        } else {
            // Swiping left. Can we?
            canSwipeLeft()
        }
    }

    // Left swipes follow isPagingEnabled(). With no controller set, they are allowed.
    private fun canSwipeLeft(): Boolean = swipeStateController?.pagingEnabled ?: true

    // Right swipes follow isLoopEnabled(). With no controller set, they are allowed.
    private fun canSwipeRight(): Boolean = swipeStateController?.loopEnabled ?: true

    // Short-circuit order matters: shouldInterceptSwipe records the DOWN position only when
    // pageChangingEnabled is true.
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
        pageChangingEnabled && shouldInterceptSwipe(event) && super.onInterceptTouchEvent(event)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean =
        pageChangingEnabled && shouldInterceptSwipe(event) && super.onTouchEvent(event)

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)

        // Int.MAX_VALUE / 2 = 1073741823. This leaves about a billion pages on each side.
        if (adapter is FragmentPagerAdapterBase) {
            // start in the middle of the adapter's range
            setCurrentItem(Int.MAX_VALUE / 2)
        }
    }
}
