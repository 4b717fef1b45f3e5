/*
 * Drives an account settings screen by turning incoming actions into a screen state and one-off
 * effects such as snackbars, dialogs and logout. Callers pass AccountAction values to
 * processEvent, which emits them into actionFlow. The collector started in init handles each
 * action and then sets uiState or emits into effects. Subscription changes and purchase errors
 * arrive through two listeners that init registers and onCleared removes, and a subscription
 * change queues InitAccountType so the state is worked out again. The restore and delete flows
 * first refresh entitlements with updateSubscriptionStatus, then read the subscription to choose a
 * message or dialog.
 */
package app.settings

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2
import result.ApiResult
import app.authorization.TokenSource
import billing2.BillingManager
import app.billing2.PurchaseUpdateListener
import app.billing2.PurchaseUpdateListener.PurchaseUpdateError
import billing2.SubscriptionUpgradeNotifier
import app.download.LocalPlayListsController
import app.navigation4.AccountStatus
import app.navigation4.NavigationActions
import app.preferences.UserPreferences
import app.session.ActionApi
import app.subscription2.Gateway
import app.subscription2.Subscription
import listeners.SubscriptionListener
import subscription.SubscriptionProvider
import app.util4.ConnectivityMonitor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.bravatec.billingmanager.SubscriptionsNotFoundException
import net.bravatec.multiband.R
import request.ResultWrapperUtils
import subscription.SubscriptionManager2

class AccountViewModel(
    application: Application,
    private val navigator: NavigationActions,
    private val accountRepository: SubscriptionUpgradeNotifier,
    private val purchaseManager: BillingManager,
    private val userSession: TokenSource,
    private val deviceIdProvider: UserPreferences,
    private val analytics: AnalyticsTracker,
    private val subscriptionChecker: AccountStatus,
    private val entitlementRepository: SubscriptionManager2,
    private val accountManager: SubscriptionProvider,
    private val connectivityChecker: ConnectivityMonitor,
    private val accountDeleter: ActionApi,
    private val userRepository: LocalPlayListsController
) : AndroidViewModel(application) {

    /**
     * It has no replay and no buffer, so each emit suspends until the init collector takes it.
     * Because that collector handles one action at a time inside onEach, a slow restore or delete
     * holds back later actions.
     */
    private val actionFlow = MutableSharedFlow<AccountAction>()

    /**
     * Starts at Initial, and ResetState puts it back there.
     */
    private val uiStateFlow = MutableStateFlow<AccountUiState>(AccountUiState.Initial)
    val uiState: StateFlow<AccountUiState> get() = uiStateFlow

    /**
     * With no replay, an effect emitted while nothing collects is dropped and not kept for a later
     * collector.
     */
    private val effectFlow = MutableSharedFlow<AccountEffect>()
    val effects: SharedFlow<AccountEffect> get() = effectFlow

    /**
     * The subscription argument is unused, so any change just re-runs getAccountType through the
     * action queue.
     */
    private fun onAccountChanged(subscription: Subscription) {
        processEvent(AccountAction.InitAccountType)
    }

    /**
     * Kept in a field so that onCleared can remove the same instance it registered.
     */
    private val accountTypeListener = object : SubscriptionListener {
        override fun onSubscriptionChanged(subscription: Subscription) = onAccountChanged(subscription)
    }

    /**
     * Checks run in a fixed order and the first match wins. An offline account returns
     * SiriusSubscriber before any subscription check, and an active, non-renewing subscription
     * whose gateway is not Gateway.GooglePlay becomes OtherPlatformSubscriber whatever isPremium
     * or isPaused say.
     */
    private fun getAccountType(): AccountUiState {
        val offlineAccount = subscriptionChecker.isOffline()
        if (offlineAccount) {
            return AccountUiState.SiriusSubscriber
        }
        // A null token becomes an empty string, so every state that has an email always gets a
        // non-null value.
        val email = userSession.getAccessToken() ?: ""
        if (!subscriptionChecker.isSubscriptionActive()) {
            return AccountUiState.NonSubscriber(userEmail = email)
        }
        // This label fills expirationDate or billingDate in each of the states that follow.
        val endDate = subscriptionChecker.getPlanLabel(getApplication<Application>())
        if (subscriptionChecker.isRenewing()) {
            return AccountUiState.CancelledSubscriber(expirationDate = endDate, userEmail = email)
        }
        if (accountManager.getSubscription().gateway != Gateway.GooglePlay) {
            return AccountUiState.OtherPlatformSubscriber(
                userEmail = email,
                billingDate = endDate
            )
        }
        // Only reached by active, non-renewing Gateway.GooglePlay subscriptions, and these are
        // split by isPremium and then by isPaused.
        if (!subscriptionChecker.isPremium()) {
            return AccountUiState.AudioOnlySubscriber(userEmail = email, billingDate = endDate)
        }
        if (subscriptionChecker.isPaused()) {
            return AccountUiState.AllAccessHiResSubscriber(userEmail = email, billingDate = endDate)
        }
        return AccountUiState.AllAccessSubscriber(userEmail = email, billingDate = endDate)
    }

    private fun getResources(): Resources = getApplication<Application>().resources

    private suspend fun deleteAccount() {
        // On error it shows an alert and returns without logging out. On success it removes
        // current downloads before Logout is emitted.
        when (val result = accountDeleter.execute()) {
            is ApiResult.Error -> {
                val throwable = ResultWrapperUtils.extractThrowable(result)
                val alert = AccountEffect.AlertDialogEvent(
                        title = getResources().getString(R.string.error),
                        message = throwable?.message ?: getResources().getString(R.string.communication_breakdown_compound)
                )
                return effectFlow.emit(alert)
            }

            is ApiResult.Success -> {
                userRepository.removeCurrentDownloads()
            }
        }

        // Reached only after the Success branch.
        effectFlow.emit(AccountEffect.Logout)
    }

    /**
     * If the entitlement refresh fails, only a generic snackbar is shown and no delete dialog
     * appears.
     */
    private suspend fun deleteAccountCheckSubscription() {
        if (updateSubscriptionStatus()) {
            val subscription = accountManager.getSubscription()
            val deleteAccountType = if (subscription.isSubscribed) {
                when (subscription.gateway) {
                    // Passes isCanceledAtPeriodEnd on to the dialog for the two store gateways,
                    // while every other gateway maps to OtherSubscriber.
                    Gateway.GooglePlay, Gateway.iTunes -> DeleteAccountType.MobileSubscriber(subscription.isCanceledAtPeriodEnd)
                    else -> DeleteAccountType.OtherSubscriber
                }
            } else {
                DeleteAccountType.NonSubscriber
            }

            val dialogEffect = AccountEffect.DeleteAccountDialogEvent(deleteAccountType = deleteAccountType)
            return effectFlow.emit(dialogEffect)
        }

        effectFlow.emit(AccountEffect.ShowSnackbar(R.string.error_common))
    }

    private suspend fun handleRestoreError(result: ApiResult.Failure<*>) {
        // The && means the refresh always runs first. A failed restore still reports success only
        // when the refresh succeeds, the exception is SubscriptionsNotFoundException, and the
        // refreshed subscription is subscribed. A failed refresh or any other exception shows the
        // general message.
        if (!(updateSubscriptionStatus() && result.exception is SubscriptionsNotFoundException)) {
            return showRestoreFailedGeneralMsg()
        }
        if (accountManager.getSubscription().isSubscribed) {
            showRestoreSuccessMsg()
        } else {
            showRestoreFailedNoSubscriptionMsg()
        }
    }

    private suspend fun handleRestoreSuccess() {
        // A restore that succeeded is reported as failed if the entitlement refresh afterwards
        // does not return None.
        if (updateSubscriptionStatus()) {
            showRestoreSuccessMsg()
        } else {
            showRestoreFailedGeneralMsg()
        }
    }

    private suspend fun restoreSubscription() {
        // Checked before the restoring state is set, so when offline the screen never shows
        // progress and only gets the alert.
        if (!connectivityChecker.isOnline()) {
            val noInternetEffect = AccountEffect.AlertDialogEvent(
                title = getResources().getString(R.string.no_internet_connection),
                message = getResources().getString(R.string.no_internet_connection_aux)
            )
            return effectFlow.emit(noInternetEffect)
        }

        // This replaces whatever account state was shown. Afterwards uiState stays
        // RestoringSubscription(false) until another action changes it.
        uiStateFlow.value = AccountUiState.RestoringSubscription(true)
        when (val result = purchaseManager.getPurchaseFlow().await()) {
            is ApiResult.Success -> handleRestoreSuccess()
            is ApiResult.Failure -> handleRestoreError(result)
            else -> showRestoreFailedGeneralMsg()
        }
        uiStateFlow.value = AccountUiState.RestoringSubscription(false)
    }

    private suspend fun showRestoreFailedNoSubscriptionMsg() {
        effectFlow.emit(AccountEffect.ShowSnackbar(R.string.restore_failed_no_subscription_msg))
    }

    private suspend fun showRestoreFailedGeneralMsg() {
        // The general failure snackbar carries an error icon, while the success snackbar below
        // carries a check icon.
        effectFlow.emit(
            AccountEffect.ShowSnackbar(
                R.string.restore_failed_general_msg,
                R.drawable.ic_track_error
            )
        )
    }

    private suspend fun showRestoreSuccessMsg() {
        effectFlow.emit(AccountEffect.ShowSnackbar(R.string.restore_success_msg, R.drawable.ic_check_solid))
    }

    private val purchaseListener = object : PurchaseUpdateListener {
        // Purchase updates are ignored here, and only errors lead to an effect.
        override fun onPurchasesUpdated() {}

        override fun onPurchasesUpdateError(error: PurchaseUpdateError) = handlePurchasesError(error)
    }

    init {
        // The action collector is started before the listeners are registered.
        actionFlow
            .onEach {
                when (it) {
                    AccountAction.InitAccountType -> {
                        uiStateFlow.value = getAccountType()
                    }

                    AccountAction.RestoreSubscription -> restoreSubscription()
                    // Logout only makes an analytics call and emits no effect.
                    AccountAction.Logout -> analytics.trackOfflineView()
                    AccountAction.ResetState -> uiStateFlow.value = AccountUiState.Initial
                    AccountAction.DeleteAccount -> deleteAccount()
                    AccountAction.DeleteAccountCheckSubscription -> deleteAccountCheckSubscription()
                }
            }.launchIn(viewModelScope)

        accountManager.addListener(accountTypeListener)
        purchaseManager.getSettings().addListener(purchaseListener)
    }

    private fun handlePurchasesError(error: PurchaseUpdateError) {
        // The listener callback is not suspending, so it launches in viewModelScope to emit.
        // SendToken and ItemNotFound become alert dialogs with text, while BillingClientNotReady,
        // GooglePlayNotConnected and Purchase become snackbars.
        viewModelScope.launch {
            val effect = when (error) {
                PurchaseUpdateError.SendToken -> AccountEffect.AlertDialogEvent(
                    getResources().getString(R.string.error),
                    getResources().getString(R.string.purchasing_failed_to_send_token_error)
                )

                PurchaseUpdateError.ItemNotFound -> AccountEffect.AlertDialogEvent(
                    getResources().getString(R.string.error),
                    getResources().getString(R.string.purchasing_item_not_found_error)
                )

                PurchaseUpdateError.BillingClientNotReady ->
                    AccountEffect.ShowSnackbar(R.string.purchasing_client_not_ready_error)

                PurchaseUpdateError.GooglePlayNotConnected ->
                    AccountEffect.ShowSnackbar(R.string.purchasing_google_play_service_error)

                PurchaseUpdateError.Purchase -> AccountEffect.ShowSnackbar(R.string.error_common)
            }
            viewModelScope.launch {
                effectFlow.emit(effect)
            }
        }
    }

    private suspend fun updateSubscriptionStatus(): Boolean {
        // Returns true only when update gives UpdateResult.None, and callers treat every other
        // result as a failed refresh.
        val updateResult = entitlementRepository.update(deviceIdProvider.getTitle())
        return updateResult == SubscriptionManager2.UpdateResult.None
    }

    override fun onCleared() {
        // Removes both listeners registered in init before the scope is cleared by super.
        accountManager.removeListener(accountTypeListener)
        purchaseManager.getSettings().removeListener(purchaseListener)
        super.onCleared()
    }

    /**
     * Returns at once and emits from a new coroutine in viewModelScope, so nothing is delivered
     * after the view model is cleared.
     */
    fun processEvent(event: AccountAction) {
        viewModelScope.launch {
            actionFlow.emit(event)
        }
    }

    fun openSettings() {
        // Passes Settings as the previous screen for the subscription page event.
        navigator.showQueueDetail(AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPreviousScreen.Settings)
    }

    /**
     * RestoringSubscription is its own variant, so while a restore runs the state holds no email
     * or date.
     */
    sealed class AccountUiState {
        data object Initial : AccountUiState()

        data object SiriusSubscriber : AccountUiState()

        data class NonSubscriber(val userEmail: String) : AccountUiState()

        data class CancelledSubscriber(val userEmail: String, val expirationDate: String) :
            AccountUiState()

        data class OtherPlatformSubscriber(val userEmail: String, val billingDate: String) :
            AccountUiState()

        data class AudioOnlySubscriber(val userEmail: String, val billingDate: String) :
            AccountUiState()

        data class AllAccessSubscriber(val userEmail: String, val billingDate: String) :
            AccountUiState()

        data class AllAccessHiResSubscriber(val userEmail: String, val billingDate: String) :
            AccountUiState()

        data class RestoringSubscription(val inProgress: Boolean) : AccountUiState()
    }

    sealed class AccountEffect {
        /**
         * A null iconRes means no icon was given for the snackbar.
         */
        data class ShowSnackbar(val textId: Int, val iconRes: Int? = null) : AccountEffect()
        data class AlertDialogEvent(val title: String, val message: String) : AccountEffect()
        data class DeleteAccountDialogEvent(val deleteAccountType: DeleteAccountType) : AccountEffect()
        data object Logout : AccountEffect()
    }

    sealed class AccountAction {
        data object InitAccountType : AccountAction()
        data object RestoreSubscription : AccountAction()
        data object Logout : AccountAction()
        data object ResetState : AccountAction()
        data object DeleteAccount : AccountAction()
        data object DeleteAccountCheckSubscription : AccountAction()
    }

    sealed class DeleteAccountType {
        data object NonSubscriber : DeleteAccountType()
        data object OtherSubscriber : DeleteAccountType()
        /**
         * Only the Gateway.GooglePlay and Gateway.iTunes subscriptions produce this case.
         */
        data class MobileSubscriber(val isCanceledAtPeriodEnd: Boolean) : DeleteAccountType()
    }
}
