package util

import android.app.Activity
import android.view.WindowManager

/**
 * Keeps the screen on while a video plays: the flag is set on the activity's window and cleared
 * again when playback stops.
 */
object ScreenWakeLock {

    fun acquire(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun release(activity: Activity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
