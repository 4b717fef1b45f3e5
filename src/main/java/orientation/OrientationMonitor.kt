package orientation

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import java.lang.ref.WeakReference
import video.util.toggleOrientation

/**
 * Locks the video screen's orientation and tells listeners when the screen turns. The activity is
 * held weakly; turns are reported from the application context's configuration callbacks.
 */
class OrientationMonitor(
    private val weakContext: WeakReference<Activity>,
    private val context: Context,
) {

    enum class Orientation { Portrait, Landscape }

    fun interface OrientationListener {
        fun onOrientationChanged(orientation: Orientation)
    }

    private val listeners = mutableSetOf<OrientationListener>()
    private var locked = false

    private val callbacks = object : ComponentCallbacks {
        override fun onConfigurationChanged(newConfig: Configuration) {
            val orientation = newConfig.toOrientation()
            listeners.toList().forEach { it.onOrientationChanged(orientation) }
        }

        override fun onLowMemory() {}
    }

    fun isLocked(): Boolean = locked

    /** Turns the screen to the other orientation and keeps it there. */
    fun lock() {
        locked = true
        weakContext.get().toggleOrientation()
    }

    /** Lets the screen follow the device again. */
    fun unlock() {
        locked = false
        weakContext.get()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /** The listener gets the current orientation at once. */
    fun addListener(listener: OrientationListener) {
        if (listeners.isEmpty()) context.registerComponentCallbacks(callbacks)
        listeners.add(listener)
        listener.onOrientationChanged(context.resources.configuration.toOrientation())
    }

    fun removeListener(listener: OrientationListener) {
        if (listeners.remove(listener) && listeners.isEmpty()) context.unregisterComponentCallbacks(callbacks)
    }

    private fun Configuration.toOrientation(): Orientation =
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) Orientation.Landscape else Orientation.Portrait
}
