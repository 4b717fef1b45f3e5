/*
 * Builds the view model for this screen. Dagger injects the application and twelve other
 * dependencies, and create passes all thirteen straight into a new AccountViewModel. The factory
 * keeps no state beyond these references, so every view model it makes shares the same injected
 * instances.
 */
package app.settings

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics4.AnalyticsTracker
import app.authorization.TokenSource
import app.navigation4.AccountStatus
import app.navigation4.NavigationActions
import app.preferences.UserPreferences
import app.session.ActionApi
import app.util4.ConnectivityMonitor
import billing2.BillingManager
import billing2.SubscriptionUpgradeNotifier
import javax.inject.Inject
import app.download.LocalPlayListsController
import subscription.SubscriptionManager2
import subscription.SubscriptionProvider

/**
 * Each constructor value is kept only to be handed to AccountViewModel, and application also goes
 * to the superclass.
 */
class ReleaseViewModelFactory @Inject constructor(
    private val application: Application,
    private val paywallRepository: NavigationActions,
    private val sessionRepository: SubscriptionUpgradeNotifier,
    private val accountRepository: BillingManager,
    private val analyticsTracker: TokenSource,
    private val networkClient: UserPreferences,
    private val preferenceStore: AnalyticsTracker,
    private val featureFlags: AccountStatus,
    private val clock: SubscriptionManager2,
    private val logger: SubscriptionProvider,
    private val imageLoader: ConnectivityMonitor,
    private val resourceProvider: ActionApi,
    private val releaseService: LocalPlayListsController,
) : ViewModelProvider.AndroidViewModelFactory(application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never read, so every request returns an AccountViewModel. The arguments
        // are positional, so their order must match AccountViewModel's constructor. The cast to T
        // is unchecked because T is erased.
        return AccountViewModel(application, paywallRepository, sessionRepository, accountRepository,
            analyticsTracker, networkClient, preferenceStore, featureFlags, clock,
            logger, imageLoader, resourceProvider, releaseService) as T
    }
}
