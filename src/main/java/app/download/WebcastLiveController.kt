package app.download

import android.os.Handler
import android.os.Looper
import app.livestream.LivestreamData

/**
 * Keeps whether any of the last loaded livestreams is live, and tells the listener on the main
 * thread when that changes.
 */
class WebcastLiveController {

    interface LiveStateListener {
        fun onLivePresenceChanged(isLivePresent: Boolean)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var listener: LiveStateListener? = null

    @Volatile
    private var isLivePresent = false

    /** A new listener hears the current state at once. */
    fun setListener(listener: LiveStateListener?) {
        this.listener = listener
        val present = isLivePresent
        mainHandler.post { listener?.onLivePresenceChanged(present) }
    }

    fun notifyLiveState(livestreams: List<LivestreamData>) {
        val present = livestreams.any { it.isLiveValue }
        if (present == isLivePresent) return
        isLivePresent = present
        mainHandler.post { listener?.onLivePresenceChanged(present) }
    }
}
