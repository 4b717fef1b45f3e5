package playerconfig

import android.app.Activity
import android.content.res.Configuration
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Window setup of the video screen: the video draws behind the system bars, and in landscape the
 * bars are hidden until swiped in.
 */
object ActivityHelper {

    fun setUp(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }

    fun handleConfigChange(activity: Activity, configuration: Configuration) {
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    /** Applies the window state for the current orientation. */
    fun applyDefaults(activity: Activity) {
        handleConfigChange(activity, activity.resources.configuration)
    }
}
