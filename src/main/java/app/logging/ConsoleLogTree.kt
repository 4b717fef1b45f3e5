/*
 * Forwards log calls to AndroidLogWriter according to their Android priority.
 */
package app.logging

import android.util.Log
import logging.Logger
import app.logwriter.AndroidLogWriter

internal class ConsoleLogTree : Logger.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.DEBUG

    /**
     * Each of the five priorities maps to its own writer method; ASSERT and any other value fall
     * to else and write nothing, and t is not passed on.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) = when (priority) {
        Log.VERBOSE -> AndroidLogWriter.verbose(tag, message)
        Log.DEBUG -> AndroidLogWriter.debug(tag, message)
        Log.INFO -> AndroidLogWriter.info(tag, message)
        Log.WARN -> AndroidLogWriter.warn(tag, message)
        Log.ERROR -> AndroidLogWriter.error(tag, message)
        else -> Unit
    }

    internal companion object {
        const val USER_ID_KEY = "User ID"
    }

}
