package app.login

/**
 * Interface for handling logout navigation.
 *
 * Implemented by activities that respond to logout events from fragments.
 */
interface LogoutListener {
    /**
     * Called when the user logs out.
     */
    fun onLogout()
}
