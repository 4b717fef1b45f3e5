/*
 * Logging out clears the stored last user id and then notifies every registered listener with the
 * username. Listeners are kept in a set, so adding the same instance twice still notifies it only
 * once.
 */
package app.core

import app.preferences.UserPreferences

class LogoutHandler(private val session: UserPreferences) {

    fun interface LogoutListener {
        fun onLogout(username: String)
    }

    private val listeners: MutableSet<LogoutListener> = mutableSetOf()
    fun addListener(listener: LogoutListener) {
        listeners.add(listener)
    }
    fun clearListeners() = listeners.clear()

    /**
     * Runs the same logout steps with an empty username.
     */
    fun logout() = performLogout("")

    fun performLogout(username: String) {
        session.clearLastUserId()
        listeners.forEach { it.onLogout(username) }
    }
}
