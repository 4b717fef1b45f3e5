/*
 * Opens the subscription screen and relays upgrade results through the router of a weakly held
 * activity. Every action goes through withActivity, which does nothing when the activity is gone
 * or has no router. notifyEventWithCallback forwards to the screen and registers the callback
 * under a result key. A later notifyUpgrade sends a result on that same key, which runs the
 * callback.
 */
package billing2

import app.analytics5.AnalyticsEvents2.SubscriptionPageEvent
import renmefen.RenmeFenProvider
import app.navigation2.Screens
import app.navigation3.AppRouter
import billing.plan.BillingCycle
import billing.plan.SubscriptionPlansFragment
import ui.holder.NullableViewHolderProvider
import java.lang.ref.WeakReference

class SubscriptionUpgradeNotifier(
    private val billingManager: RenmeFenProvider,
    private val activityRef: WeakReference<androidx.fragment.app.FragmentActivity>,
) {
    private fun getActivity(): androidx.fragment.app.FragmentActivity? {
        return activityRef.get()
    }

    private fun markSubscriptionUpgraded(router: AppRouter) {
        router.sendResult(upgradedKey, Unit)
    }

    /**
     * The block runs only if the activity is still alive, implements NullableViewHolderProvider
     * and has a non-null holder2.
     */
    private fun withActivity(block: (AppRouter) -> Unit) {
        val activity = getActivity() ?: return
        (activity as? NullableViewHolderProvider)?.holder2?.let(block)
    }

    fun notifyUpgrade() {
        withActivity {
            markSubscriptionUpgraded(it)
        }
    }

    /**
     * Unlike notifyEvent, this path does not check whether subscriptions are enabled.
     */
    fun notifyPurchase(
        previousScreen: SubscriptionPageEvent.SubscriptionPreviousScreen,
        plan: BillingCycle,
        mode: SubscriptionPlansFragment.Mode
    ) {
        withActivity {
            sendEventWithDetails(previousScreen, plan, mode, it)
        }
    }

    private fun sendEventWithDetails(
        previousScreen: SubscriptionPageEvent.SubscriptionPreviousScreen,
        plan: BillingCycle,
        mode: SubscriptionPlansFragment.Mode,
        router: AppRouter
    ) {
        router.forward(
            Screens.SubscriptionScreen(
                previousScreen,
                plan,
                mode,
                null
            )
        )
    }

    fun notifyEvent(previousScreen: SubscriptionPageEvent.SubscriptionPreviousScreen) {
        // Returns early when RenmeFen reports subscriptions disabled, so no navigation happens.
        if (!billingManager.getRenmeFen().isSubscriptionEnabled()) return
        withActivity {
            sendEvent(previousScreen, it)
        }
    }

    private fun sendEvent(
        previousScreen: SubscriptionPageEvent.SubscriptionPreviousScreen,
        router: AppRouter
    ) {
        router.forward(
            Screens.SubscriptionScreen(
                previousScreen,
            )
        )
    }

    fun notifyEventWithCallback(
        previousScreen: SubscriptionPageEvent.SubscriptionPreviousScreen,
        callback: (() -> Unit)? = null
    ) {
        if (!billingManager.getRenmeFen().isSubscriptionEnabled()) return
        withActivity {
            sendEventWithMode(previousScreen, it)
        }
        // The listener is registered after the forward. With a null callback, only the navigation
        // happens.
        if (callback == null) return
        withActivity {
            sendCallback(callback, it)
        }
    }

    private fun sendEventWithMode(
        previousScreen: SubscriptionPageEvent.SubscriptionPreviousScreen,
        router: AppRouter,
    ) {
        router.forward(
            Screens.SubscriptionScreen(
                previousScreen,
                null,
                SubscriptionPlansFragment.Mode.Sony,
                null
            )
        )
    }

    private fun sendCallback(
        callback: () -> Unit,
        router: AppRouter,
    ) {
        // Fires when notifyUpgrade sends a result under upgradedKey.
        router.addResultListener(upgradedKey) {
            callback()
        }
    }

    companion object {
        /**
         * Both the sender in markSubscriptionUpgraded and the listener in sendCallback use this
         * key, so the two must stay the same.
         */
        private const val upgradedKey = "KEY_SUBSCRIPTION_UPGRADED"
    }
}
