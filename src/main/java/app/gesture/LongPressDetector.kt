/*
 * Runs a callback when a long press is recognized in the touch events passed to
 * dispatchTouchEvent, using a gesture detector that release() creates.
 */
package app.gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat

class LongPressDetector(
    private val context: Context,
    private val handler: () -> Unit,
) {
    private inner class LongPressListener : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(event: MotionEvent) {
            this@LongPressDetector.handler()
        }
    }

    /**
     * Null until release() runs, so any earlier touch events are dropped.
     */
    private var delegate: GestureDetectorCompat? = null

    fun dispatchTouchEvent(event: MotionEvent) {
        this.delegate?.onTouchEvent(event)
    }

    fun release() {
        delegate = GestureDetectorCompat(context, LongPressListener())
    }
}
