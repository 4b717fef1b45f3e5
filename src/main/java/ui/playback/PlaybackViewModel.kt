/*
 * Drives the playback screen's action button from the user's subscription. Callers pass events to
 * processEvent, which emits them into a shared flow; a collector started in init handles each
 * event by updating the state flow or navigating. A listener is added to the subscription provider
 * when the ViewModel is built and removed in onCleared, so the two calls pair over its lifetime.
 */
package ui.playback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics5.AnalyticsEvents2
import listeners.SubscriptionListener
import app.navigation4.NavigationActions
import subscription.SubscriptionProvider
import app.subscription2.Gateway
import app.subscription2.Subscription
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.bravatec.multiband.R
import androidx.annotation.StringRes

class PlaybackViewModel(
    private val navigator: NavigationActions,
    private val billingClient: SubscriptionProvider,
) : ViewModel() {

    sealed class PlaybackEvent {
        data object CheckAccountType : PlaybackEvent()
        data object ShowSubscriptions : PlaybackEvent()
        data object ResetState : PlaybackEvent()
    }

    sealed class PlaybackState {
        data object Initial : PlaybackState()
        data class SetupActionButton(
            @StringRes val name: Int,
            val isUpgradeAvailable: Boolean,
        ) : PlaybackState()
    }

    /**
     * The flow has no replay or buffer, so emit suspends until the collector takes the event; for
     * this reason processEvent emits from a launched coroutine.
     */
    private val events = MutableSharedFlow<PlaybackEvent>()
    private val mutableState = MutableStateFlow<PlaybackState>(PlaybackState.Initial)
    private val subscriptionListener = SubscriptionListener {
        onSubscriptionChanged(it)
    }

    val state: StateFlow<PlaybackState>
        get() = mutableState

    init {

        events.onEach { event ->
            when (event) {

                PlaybackEvent.CheckAccountType -> {
                    updateActionButton()
                }

                PlaybackEvent.ResetState -> {
                    // Going back to Initial lets a later SetupActionButton that equals the
                    // previous one be seen again, since StateFlow drops a value equal to the
                    // current one.
                    mutableState.value = PlaybackState.Initial
                }

                // ShowSubscriptions opens the queue detail screen, with Settings as the
                // previous-screen tag.
                PlaybackEvent.ShowSubscriptions -> {
                    openSettings()
                }
            }
        }.launchIn(viewModelScope)
        billingClient.addListener(subscriptionListener)
    }

    private fun openSettings() {
        navigator.showQueueDetail(AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPreviousScreen.Settings)
    }

    /**
     * When the current subscription allows high-quality streaming, the settings screen opens;
     * otherwise the button is rebuilt.
     */
    private fun onSubscriptionChanged(subscription: Subscription) {
        viewModelScope.launch {
            if (billingClient.getSubscription().canStreamHighQuality()) {
                navigator.showSettingsScreen()
            } else {
                updateActionButton()
            }
        }
    }

    /**
     * Example: a user subscribed through a gateway other than GooglePlay gets upgrade_plan with
     * isUpgradeAvailable false. A user who is not subscribed gets start_my_free_trial with true.
     */
    private fun updateActionButton() {
        val subscription = billingClient.getSubscription()

        val name = if (subscription.isSubscribed) {
            R.string.upgrade_plan
        } else {
            R.string.start_my_free_trial
        }

        // Only Google Play subscribers can upgrade from here
        val upgradeAvailable =
            if (subscription.isSubscribed) {
                subscription.gateway == Gateway.GooglePlay
            } else {
                true
            }

        // SetupActionButton is a data class, so rebuilding an unchanged button emits nothing new
        // to collectors.
        mutableState.value = PlaybackState.SetupActionButton(name, upgradeAvailable)
    }

    fun processEvent(event: PlaybackEvent) {
        viewModelScope.launch {
            events.emit(event)
        }
    }

    override fun onCleared() {
        super.onCleared()
        billingClient.removeListener(subscriptionListener)
    }
}
