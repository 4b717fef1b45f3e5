/*
 * Drives a download-quality settings screen by building a list of audio qualities from the stored
 * setting and the account's high-quality access, then publishing it through a state flow. UI
 * events sent to processEvent pass through a shared flow that is collected in init. Picking a
 * quality stores it, updates analytics and rebuilds the list, while Confirm opens the hi-res plans
 * screen. Plans are fetched only for Google Play accounts without high-quality access. A
 * subscription listener added in init and removed in onCleared reloads the list whenever the
 * subscription changes.
 */
package app.downloadquality

import subscription.SubscriptionProvider
import app.analytics5.AnalyticsEvents2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing3.Plan
import app.billing3.PlanType
import app.billing3.SubscriptionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import listeners.SubscriptionListener
import app.navigation4.NavigationActions
import billing.plan.BillingCycle
import billing.plan.SubscriptionPeriod
import app.preferences.AudioQuality
import app.preferences.DownloadSettingsStorage
import request.getOrNull
import app.subscription2.Gateway
import app.subscription2.Subscription
import app.analytics4.AnalyticsTracker

class DownloadQualityViewModel(
    private val settings: DownloadSettingsStorage,
    private val accountProvider: SubscriptionProvider,
    private val navigation: NavigationActions,
    private val planRepository: SubscriptionRepository,
    private val analytics: AnalyticsTracker
) : ViewModel() {

    sealed class DownloadQualityState {
        object Loading : DownloadQualityState()
        data class LoadedData(val downloadQualityScreenData: DownloadQualityScreenData) : DownloadQualityState()
    }

    sealed class DownloadQualityEvent {
        object Idle : DownloadQualityEvent()
        data class SetDownloadQuality(val downloadQuality: AudioQuality) : DownloadQualityEvent()
        object Confirm : DownloadQualityEvent()
    }

    /**
     * Has no replay or buffer, so each emit suspends until the collector started in init takes the
     * event, and that collector handles events one at a time.
     */
    private val eventFlow = MutableSharedFlow<DownloadQualityEvent>()
    private val _uiState = MutableStateFlow<DownloadQualityState>(DownloadQualityState.Loading)
    /**
     * Only loadPlans fills this list, so it stays empty for other accounts or until both requests
     * finish; in that case updatePeriodSetting finds no plan and anchors the plans screen on
     * Month.
     */
    private var plans: List<Plan> = listOf()

    val uiState: StateFlow<DownloadQualityState>
        get() = _uiState

    private val account: Subscription
        get() = accountProvider.subscription

    private val accountListener = object : SubscriptionListener {
        override fun onSubscriptionChanged(subscription: Subscription) {
            loadDownloadQualities()
        }
    }

    init {
        eventFlow
            .onEach { event ->
                when (event) {
                    // Idle carries no action and is dropped.
                    DownloadQualityEvent.Idle -> Unit
                    is DownloadQualityEvent.SetDownloadQuality -> applyDownloadQuality(event)
                    DownloadQualityEvent.Confirm -> updatePeriodSetting()
                }
            }
            .launchIn(viewModelScope)

        loadDownloadQualities()
        // Uses the same rule as isUpgradeAvailable below, so plans are only fetched for accounts
        // that are offered an upgrade.
        if (isGooglePlayBilling()) {
            loadPlans()
        }
        accountProvider.addListener(accountListener)
    }

    private fun updatePeriodSetting() {
        // Looks for the plan whose id equals the subscription's costPlanAccessList; a yearly
        // period anchors the screen on Year, and anything else, including no match, anchors it on
        // Month.
        val currentPeriod = plans.find { it.planId == accountProvider.subscription.costPlanAccessList }
            ?.period

        navigation.showSubscriptionsHiResPlansScreen(
            previousScreen = AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPreviousScreen.Settings,
            anchor = if (currentPeriod == SubscriptionPeriod.Year.period) BillingCycle.Year else BillingCycle.Month
        )
    }

    private fun isGooglePlayBilling(): Boolean {
        val myAccount = account
        val isOnHighQuality = myAccount.canStreamHighQuality()
        val isOnGooglePlay = myAccount.gateway == Gateway.GooglePlay
        return !isOnHighQuality && isOnGooglePlay
    }

    private fun loadDownloadQualities() {
        viewModelScope.launch(Dispatchers.IO) {
            val isOnHighQuality = account.canStreamHighQuality()
            val downloadQuality = settings.resolveQuality(isOnHighQuality)
            // One entry per AudioQuality value; without high-quality access only Standard is
            // enabled, with it every entry is enabled, and the entry equal to the resolved quality
            // is marked selected.
            val qualities = AudioQuality.values().map {
                DownloadQualityData(
                    downloadQuality = it,
                    isSelected = it == downloadQuality,
                    isEnabled = (it == AudioQuality.Standard) || isOnHighQuality
                )
            }

            _uiState.emit(
                DownloadQualityState.LoadedData(
                    DownloadQualityScreenData(
                        downloadQualityDataList = qualities,
                        isLossless = isOnHighQuality,
                        isUpgradeAvailable = !isOnHighQuality && account.gateway == Gateway.GooglePlay
                    )
                )
            )
        }
    }

    /**
     * Both plan types are requested concurrently, and a failed request becomes an empty list
     * rather than an error, so plans may end up holding only one type.
     */
    private fun loadPlans() = viewModelScope.launch(Dispatchers.IO) {
        val trialPlans = async { planRepository.getSubscriptionPlans(PlanType.Trial).getOrNull() ?: listOf() }
        val nonTrialPlans = async { planRepository.getSubscriptionPlans(PlanType.NonTrial).getOrNull() ?: listOf() }

        // Trial plans come first, so when a trial and a non-trial plan share an id, find in
        // updatePeriodSetting returns the trial one.
        plans = trialPlans.await() + nonTrialPlans.await()
    }

    private fun applyDownloadQuality(event: DownloadQualityEvent.SetDownloadQuality) {
        settings.setQuality(event.downloadQuality)
        // Flags the user as hi-fi only when HiRes is chosen and clears the flag for any other
        // quality.
        analytics.setHiFiUser(event.downloadQuality == AudioQuality.HiRes)
        // Rebuilds the list so the newly stored quality shows as selected.
        loadDownloadQualities()
    }

    fun processEvent(event: DownloadQualityEvent) {
        // Launching keeps this call non-suspending for the UI while emit waits for the collector.
        viewModelScope.launch { eventFlow.emit(event) }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the provider from calling back into this view model after it is cleared.
        accountProvider.removeListener(accountListener)
    }
}
