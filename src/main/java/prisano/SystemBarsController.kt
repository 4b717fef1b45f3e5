/*
 * Hides or shows an activity's system bars and reports when they appear or disappear. Only a weak
 * reference to the activity is kept, so each call looks up the window first and does nothing once
 * the activity is gone. The types held in appearance are used for hiding, for showing, and for the
 * visibility check in the insets listener that the constructor attaches to the decor view.
 */
package prisano

import android.app.Activity
import android.view.View
import android.view.Window
import java.lang.ref.WeakReference
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowCompat

class SystemBarsController(
    private val activityRef: WeakReference<Activity>,
    private val systemBarsBehavior: Int,
) {
    var listener: InsetsCallback? = null
    var appearance: Int = WindowInsetsCompat.Type.systemBars()
    /**
     * Starts as true and changes only inside the insets listener.
     */
    val isSystemBarsVisible: Boolean get() = systemBarsVisible
    private var systemBarsVisible = true

    // Notifies the listener only when the visibility of the bars actually changes
    private val insetsListener = View.OnApplyWindowInsetsListener { _, insets ->
        val visible = WindowInsetsCompat.toWindowInsetsCompat(insets).isVisible(appearance)
        if (systemBarsVisible != visible) {
            systemBarsVisible = visible
            listener?.onInsetsChanged(isSystemBarsVisible)
        }
        insets
    }

    companion object {
        fun warmUp() = Unit
    }

    init {
        val window = getWindow()
        val decorView = window?.decorView
        // A View holds only one such listener, so this replaces any listener set earlier on the
        // decor view; if the activity is already gone, no listener is registered.
        decorView?.setOnApplyWindowInsetsListener(insetsListener)
    }

    private fun getWindow(): Window? = activityRef.get()?.window

    private fun getWindowController(): WindowInsetsControllerCompat? =
        getWindow()?.let { WindowCompat.getInsetsController(it, it.decorView) }

    fun applyAppearance() {
        val windowController = getWindowController() ?: return
        windowController.systemBarsBehavior = systemBarsBehavior
        windowController.hide(appearance)
    }

    /** Hides the given inset types (WindowInsetsCompat.Type) from now on. */
    fun update(types: Int) {
        appearance = types
        applyAppearance()
    }

    /**
     * Works like applyAppearance but shows the appearance types instead of hiding them.
     */
    fun applyAppearanceAndBehavior() {
        val windowController = getWindowController() ?: return
        windowController.systemBarsBehavior = systemBarsBehavior
        windowController.show(appearance)
    }

    fun interface InsetsCallback {
        fun onInsetsChanged(insetsVisible: Boolean)
    }
}
