/*
 * TextView helpers: trim text to maxLines with "..." after layout, turn on an endless single-line
 * marquee, and hide the view when its text is empty.
 */
package app.util4

import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

fun TextView.ellipsizeToMaxLines() {
    // lineCount and layout are only meaningful after a layout pass, so the trimming waits for one.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself first, so the trim runs once and setting text below does
            // not trigger it again.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (lineCount > maxLines) {
                // Takes the end offset of the last allowed line and moves back three characters to
                // make room for "...". For example, with maxLines 2 and line two ending at 80, the
                // cut falls at 77.
                val end = layout.getLineEnd(maxLines - 1) - "...".length
                if (end < 0) return
                // The result is a plain String, so any spans in the original text are dropped.
                text = text.subSequence(0, end).toString() + "..."
            }
        }
    })
}

fun TextView.enableMarquee() {
    setHorizontallyScrolling(true)
    // Pins the width to the current measured width.
    setWidth(width)
    ellipsize = TextUtils.TruncateAt.MARQUEE
    isSingleLine = true
    // -1 makes the marquee repeat indefinitely.
    marqueeRepeatLimit = -1
    // The marquee only scrolls while the view is selected.
    isSelected = true
}

fun TextView.setTextOrHide(text: String?) {
    // Both null and empty text hide the view with GONE, so it takes no layout space.
    visibility = if (!text.isNullOrEmpty()) View.VISIBLE else View.GONE
    this.text = text
}
