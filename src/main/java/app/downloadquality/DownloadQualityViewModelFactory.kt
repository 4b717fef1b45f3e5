/*
 * Supplies DownloadQualityViewModel instances to the lifecycle library, passing along its five
 * injected dependencies unchanged.
 */
package app.downloadquality

import subscription.SubscriptionProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.billing3.SubscriptionRepository
import javax.inject.Inject
import app.navigation4.NavigationActions
import app.preferences.DownloadSettingsStorage
import app.analytics4.AnalyticsTracker

class DownloadQualityViewModelFactory @Inject constructor(
    private val settings: DownloadSettingsStorage,
    private val accountProvider: SubscriptionProvider,
    private val navigation: NavigationActions,
    private val planRepository: SubscriptionRepository,
    private val analytics: AnalyticsTracker
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Every call builds a new view model from the same injected dependencies, whatever
        // modelClass is requested.
        return DownloadQualityViewModel(settings, accountProvider, navigation, planRepository, analytics) as T
    }
}
