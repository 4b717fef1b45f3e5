/*
 * Admits INFO and higher priorities, keeping Logger.Tree's own log behavior.
 */
package app.logging

import android.util.Log
import logging.Logger

class WarningLogTree : Logger.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority >= Log.INFO
    }

}
