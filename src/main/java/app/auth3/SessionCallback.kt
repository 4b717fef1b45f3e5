/*
 * Single-method callback that implementers use to react to a session reset.
 */
package app.auth3

interface SessionCallback {
    fun onSessionReset()
}
