/*
 * Applies a successful login to analytics and preferences. It tracks the login, sets the user and
 * subscription status, and decides whether trial plans should be offered.
 */
package app.lifecycle

import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2
import app.auth5.AuthMode
import app.playlist.AuthLoginState
import app.preferences.UserPreferences
import com.appdynamics.eumagent.runtime.Instrumentation

class LoginResultHandler(
    private val userPrefs: AnalyticsTracker,
    private val session: UserPreferences
) {
    internal fun applyLoginResult(
        authLoginState: AuthLoginState,
        username: String,
        loginProvider: AnalyticsEvents2.LoginProvider?,
        authMode: AuthMode,
        allowTrialPlans: Boolean = true
    ) {
        userPrefs.trackLogin(loginProvider, authMode == AuthMode.AutoLogin)
        userPrefs.setUser(
            authLoginState.userId,
            username
        )
        userPrefs.setSubscriptionStatus(
            authLoginState.isSubscriber,
            authLoginState.isHifiSubscriber
        )

        // Must run before setFirstLogin(false) below. For example, a first login by a
        // non-subscriber with allowTrialPlans true sets the flag, while any later login leaves it
        // as it was.
        if (session.isFirstLogin() && !authLoginState.isSubscriber && allowTrialPlans) {
            session.shouldTrialPlansBeShown = true
        }

        session.setFirstLogin(false)
        Instrumentation.setUserData("User ID", authLoginState.userId)
    }
}
