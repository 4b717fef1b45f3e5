package app.lifecycle

import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2
import app.auth5.AuthMode
import app.playlist.AuthLoginState
import app.preferences.UserPreferences

class LoginResultHandler(
    private val userPrefs: AnalyticsTracker,
    private val session: UserPreferences
) {
    fun applyLoginResult(
        authLoginState: AuthLoginState,
        username: String,
        loginProvider: AnalyticsEvents2.LoginProvider?,
        authMode: AuthMode,
        allowTrialPlans: Boolean = true
    ) {
        // The login counts as automatic only for AuthMode.AutoLogin.
        userPrefs.trackLogin(loginProvider, authMode == AuthMode.AutoLogin)
        userPrefs.setUser(
            id = authLoginState.userId,
            username = username
        )
        userPrefs.setSubscriptionStatus(
            subscription = authLoginState.isSubscriber,
            hifi = authLoginState.isHifiSubscriber
        )

        // Trial plans are flagged only on a first login by a non-subscriber when allowed. This
        // must run before setFirstLogin(false) below, or it can never pass.
        if (session.isFirstLogin && !authLoginState.isSubscriber && allowTrialPlans) {
            session.setShouldTrialPlansBeShown(true)
        }

        session.setFirstLogin(false)
        t9.a_2.G("User ID", authLoginState.userId)
    }
}
