/*
 * Callbacks for app-wide activity presence, both defaulting to no-ops.
 */
package app.lifecycle

interface AppVisibilityListener {
    fun onFirstActivityStarted() {}
    fun onLastActivityDestroyed() {}
}
