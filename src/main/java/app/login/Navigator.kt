package app.login

/**
 * Navigation callbacks for the onboarding flow.
 */
interface Navigator {
    /**
     * Asks the hosting activity to log out.
     */
    fun logout()

    /**
     * Restarts [net.bravatec.livephish.ui.activity.main.MainActivity] with the current
     * intent data and finishes the current activity.
     */
    fun restartApp()
}
