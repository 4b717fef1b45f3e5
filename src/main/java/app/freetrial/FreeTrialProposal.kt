package app.freetrial

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.download.Owner
import app.navigation.fragmentTag
import app.preferences.UserPreferences
import dagger.Lazy
import android.content.Intent
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.livephish.ui.activity.splash.SplashActivity
import net.bravatec.multiband.R
import renmefen.RenmeFenProvider

/**
 * Shows the free-trial popup over the player container of the given activity, to users whose
 * policy has subscriptions enabled and who are not subscribed, and sends users back to sign-in. The
 * times the popup was last shown and last closed are kept in the user's preferences.
 */
class FreeTrialProposal(
    private val renmeFenProvider: Lazy<RenmeFenProvider>,
    private val userStorage: Lazy<UserPreferences>,
) : Owner {

    override fun showProposal(activity: Activity, force: Boolean) {
        val policy = renmeFenProvider.get().getRenmeFen()
        if (policy.isSubscribed() || !policy.isSubscriptionEnabled()) return
        if (!force && userStorage.get().subscriptionPopupCancelledLastTime > 0) return
        val manager = (activity as? FragmentActivity)?.supportFragmentManager ?: return
        val tag = FreeTrialPopupFragment::class.java.fragmentTag()
        if (manager.findFragmentByTag(tag) != null) return
        manager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_up, 0)
            .add(R.id.player_container, FreeTrialPopupFragment(), tag)
            .addToBackStack(tag)
            .commit()
        userStorage.get().subscriptionPopupShownLastTime = System.currentTimeMillis()
    }

    /** With logout the main screen ends the session and returns to sign-in; otherwise sign-in opens on top. */
    override fun signIn(activity: Activity, logout: Boolean) {
        if (logout && activity is MainActivity) {
            activity.bounceToLoginWithUri(null)
        } else {
            activity.startActivity(Intent(activity, SplashActivity::class.java))
        }
    }

    override fun dismiss() {
        userStorage.get().subscriptionPopupCancelledLastTime = System.currentTimeMillis()
    }

    /** On sign-out the next user starts without the previous one's offer history. */
    override fun clear() {
        userStorage.get().subscriptionPopupShownLastTime = 0
        userStorage.get().subscriptionPopupCancelledLastTime = 0
    }
}
