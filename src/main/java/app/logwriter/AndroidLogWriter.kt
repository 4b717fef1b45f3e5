/*
 * Passes each call straight to android.util.Log. The tag and message go to the matching priority
 * unchanged, and the returned byte count is dropped.
 */
package app.logwriter

import android.util.Log

/**
 * Writes one message to logcat at the named priority.
 */
object AndroidLogWriter {
    fun verbose(tag: String?, message: String) {
        Log.v(tag, message)
    }

    fun debug(tag: String?, message: String) {
        Log.d(tag, message)
    }

    fun info(tag: String?, message: String) {
        Log.i(tag, message)
    }

    fun warn(tag: String?, message: String) {
        Log.w(tag, message)
    }

    fun error(tag: String?, message: String) {
        Log.e(tag, message)
    }
}
