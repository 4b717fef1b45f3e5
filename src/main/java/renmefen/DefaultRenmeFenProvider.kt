/*
 * Supplies one lazily built SwitchingRenmeFen and tells weakly held listeners when the whitelist
 * manager reports an update. At construction it installs its own callback on the whitelist
 * manager, replacing whatever listener was set there. Each notification passes the same policy
 * instance, which reads the subscription afresh on every call.
 */
package renmefen

import app.api2.AccessController as EntitlementsProvider
import app.download.ProviderAvailability
import app.playlist.UserStashRepository
import java.lang.ref.WeakReference
import subscription.SubscriptionProvider
import whitelist.TeldaViaWhitelistManager
import whitelist.WhitelistRepository

class DefaultRenmeFenProvider(
    private val settings: ProviderAvailability,
    private val subscriptionProvider: SubscriptionProvider,
    private val entitlements: EntitlementsProvider,
    private val catalog: UserStashRepository,
    private val legacyPolicy: WhitelistRepository,
    whitelistManager: TeldaViaWhitelistManager,
) : RenmeFenProvider {

    // Listeners are held weakly; cleared references are pruned on removal.
    private val listeners = mutableListOf<WeakReference<RenmeFenProvider.Listener>>()

    /**
     * This property must stay above the init block, because initializers run in order and the
     * block would otherwise install a null callback.
     */
    private val changeListener = object : TeldaViaWhitelistManager.WhitelistListener {
        override fun onWhitelistUpdated() {
            // Listeners whose references were cleared are skipped here but stay in the list until
            // removeListener runs.
            listeners.forEach { listenerRef ->
                listenerRef.get()?.onPolicyChanged(getRenmeFen())
            }
        }
    }

    init {
        whitelistManager.listener = changeListener
    }

    private val policyLazy: kotlin.Lazy<RenmeFen> = lazy {
        SwitchingRenmeFen(
            settings = settings,
            subscriptionProvider = subscriptionProvider,
            catalog = catalog,
            legacyPolicy = legacyPolicy,
            entitlements = entitlements,
        )
    }

    override fun getRenmeFen(): RenmeFen = policyLazy.value

    override fun addListener(listener: RenmeFenProvider.Listener) {
        // The identity check keeps a listener from being registered twice.
        if (listeners.none { it.get() === listener }) {
            listeners.add(WeakReference(listener))
        }
    }

    override fun removeListener(listener: RenmeFenProvider.Listener) {
        // Removing any listener also drops every cleared reference.
        listeners.removeAll { it.get() == null || it.get() === listener }
    }
}
