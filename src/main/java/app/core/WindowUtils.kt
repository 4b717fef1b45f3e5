/*
 * Static helpers for screen size, navigation bar height, the soft keyboard and status bar styling,
 * exposed to Java through JvmStatic. The screen width and height getters share one version switch.
 * From API 30 they read the current window metrics, and below that they fall back to the
 * deprecated display metrics.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import api.annotations.ApiSince

object WindowUtils {
    @JvmStatic
    fun getScreenHeight(activity: Activity): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindowMetrics(activity).bounds.height()
        } else {
            getDisplayMetrics(activity).heightPixels
        }

    private fun getDisplayMetrics(activity: Activity): DisplayMetrics =
        DisplayMetrics().also {
            @Suppress("Deprecation") activity.windowManager.defaultDisplay.getMetrics(it)
        }


    @JvmStatic
    fun getScreenWidth(activity: Activity): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindowMetrics(activity).bounds.width()
        } else {
            getDisplayMetrics(activity).widthPixels
        }

    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int =
        context.resources.run {
            // Looks up the platform navigation_bar_height dimen by name. An identifier of 0 means
            // no such resource exists, so the method returns 0 instead of passing an invalid id to
            // getDimensionPixelSize, which would throw.
            val resourceId = getIdentifier("navigation_bar_height", "dimen", "android")
            when {
                resourceId > 0 -> getDimensionPixelSize(resourceId)
                else -> 0
            }
        }

    /**
     * Called only behind the API 30 checks above, because currentWindowMetrics is unavailable on
     * older releases.
     */
    @ApiSince(30)
    private fun getWindowMetrics(activity: Activity) =
        activity.getSystemService(WindowManager::class.java)!!.currentWindowMetrics

    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
            // A flags value of 0 requests the hide with no extra conditions, for the window that
            // the view is attached to.
            hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    @JvmStatic
    @Suppress("Deprecation")
    fun showKeyboard(context: Context, view: View?) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
            // SHOW_IMPLICIT marks the request as not made explicitly by the user, so the system
            // may treat it differently from an explicit show.
            showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    @Suppress("Deprecation")
    fun setStatusBarLight(activity: Activity?, light: Boolean) {
        // A null activity or window makes this call do nothing.
        activity?.window?.run {
            // Passing light gives a black bar with all system UI flags cleared. Otherwise the bar
            // is transparent, and the layout extends behind it while staying stable.
            statusBarColor = if (light) Color.BLACK else Color.TRANSPARENT
            decorView.systemUiVisibility =
                when {
                    light -> 0
                    else -> View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }
        }
    }
}
