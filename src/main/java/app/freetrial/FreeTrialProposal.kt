package app.freetrial

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.download.Owner
import app.navigation.fragmentTag
import app.preferences.UserPreferences
import dagger.Lazy
import net.bravatec.multiband.R
import renmefen.RenmeFenProvider

/**
 * Shows the free-trial popup over the player container of the given activity, to users whose
 * policy has subscriptions enabled and who are not subscribed. The times it was last shown and
 * last closed are kept in the user's preferences.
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

    override fun dismiss() {
        userStorage.get().subscriptionPopupCancelledLastTime = System.currentTimeMillis()
    }
}
