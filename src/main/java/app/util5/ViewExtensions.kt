/*
 * Extension helpers that give shortcuts to a binding's context and resources and a group's
 * inflater, hide empty text views, and drop rapid repeated clicks.
 */
package app.util5

import android.content.Context
import android.content.res.Resources
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding

// region View Property Accessors

val ViewBinding.rootContext: Context get() = this.root.context

val ViewBinding.rootResources: Resources get() = this.root.resources

val ViewGroup.layoutInflater: LayoutInflater get() = LayoutInflater.from(this.context)

// endregion

fun TextView.setTextOrHide(text: String?) {
    // Null or blank text gives GONE, and the text is still assigned in either case.
    this.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    this.text = text
}

fun View.setOnClickListenerThrottled(throttleTime: Long = 3000, action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        // Each listener keeps its own lastClickTime, starting at 0, so the first click passes
        // unless time since boot is under throttleTime.
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            val currentTime = SystemClock.elapsedRealtime()
            // With the default 3000 ms, a click at 5000 after one handled at 3500 is ignored,
            // because 1500 is less than 3000.
            if (currentTime - lastClickTime < throttleTime) return
            action()
            // The time is taken after action() returns, so the window starts when a slow action
            // ends.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}
