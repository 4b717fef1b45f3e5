/*
 * Tracks whether the activity is between onStart and onStop, so isStarted is true only in that
 * window, and leaves onMessage to subclasses.
 */
package base

import androidx.appcompat.app.AppCompatActivity

public abstract class StartedStateBase : AppCompatActivity() {
    private var started = false

    override fun onStart() {
        super.onStart()
        started = true
    }

    override fun onStop() {
        super.onStop()
        started = false
    }

    fun isStarted(): Boolean = started

    abstract fun onMessage(message: String)
}
