/*
 * Builds and runs the headphones optimization flow behind OptimizationFragment. The factory holds
 * the injected services and passes them to a new OptimizationViewModel on each create call. The
 * model turns Events from the fragment into work: start checks connectivity and permissions, then
 * optimize hands the info to the DeviceScanner. The scanner's DeviceListener callbacks feed back
 * progress, the headset name and finally a result status. That status, together with the current
 * subscription, decides which ViewState uiState exposes, while the other events navigate away or
 * launch another app. The model registers itself as a scanner listener when constructed and
 * removes itself in onCleared.
 */
package app.injection

import app.analytics4.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import billing2.SubscriptionUpgradeNotifier
import app.util4.ConnectivityMonitor
import playback.remote.DeviceScanner
import javax.inject.Inject
import app.navigation4.NavigationActions
import app.permission.PermissionRequester
import app.preferences.UserPreferences
import subscription.SubscriptionProvider
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics5.AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPreviousScreen
import app.headset.optimization.OptimizationInfo
import app.headset.optimization.OptimizationStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import net.bravatec.multiband.R
import playback.remote.DeviceListener

/**
 * The constructor parameters are passed in the same order to OptimizationViewModel, whose
 * parameter names differ, so keep the two lists aligned when adding a dependency.
 */
class OptimizationViewModelFactory @Inject constructor(
    private val application: Application,
    private val sessionStore: SubscriptionProvider,
    private val repository: DeviceScanner,
    private val presenter: AnalyticsTracker,
    private val subscriptionManager: SubscriptionUpgradeNotifier,
    private val upsellNavigator: NavigationActions,
    private val logger: PermissionRequester,
    private val deviceInfo: ConnectivityMonitor,
    private val featureFlags: UserPreferences
) : ViewModelProvider.AndroidViewModelFactory(application) {
    /**
     * Returns an OptimizationViewModel whatever modelClass is requested; the unchecked cast holds
     * only when the caller asks for that class, as OptimizationFragment does.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) : T = OptimizationViewModel(
        application,
        sessionStore,
        repository,
        presenter,
        subscriptionManager,
        upsellNavigator,
        logger,
        deviceInfo,
        featureFlags
    ) as T
}

/**
 * Runs the Sony 360 headphones optimization that Sony Headphones Connect hands over (its
 * start-optimize parameters), shows its progress and, once done, what the user's plan lets them
 * play with the optimized headphones.
 */
class OptimizationViewModel(
    application: Application,
    private val subscriptionProvider: SubscriptionProvider,
    private val scanner: DeviceScanner,
    private val analytics: AnalyticsTracker,
    private val upgradeNotifier: SubscriptionUpgradeNotifier,
    private val navigator: NavigationActions,
    private val permissions: PermissionRequester,
    private val connectivity: ConnectivityMonitor,
    private val preferences: UserPreferences
) : AndroidViewModel(application), DeviceListener {

    /**
     * Every user action the fragment can send. StartOptimization and TryAgain carry the info
     * string, and the other events carry nothing.
     */
    sealed class Event {
        data class StartOptimization(val info: String) : Event()
        data class TryAgain(val info: String) : Event()
        object Skip : Event()
        object StartStreaming : Event()
        object Upgrade : Event()
        object Subscribe : Event()
        object MaybeLater : Event()
        object OpenApp : Event()
    }

    /**
     * The three Success variants differ only in what the subscription allows, and Failed carries a
     * message that is already localized.
     */
    sealed class ViewState {
        object Optimizing : ViewState()
        data class SuccessHiRes(val headphonesNameText: String) : ViewState()
        data class SuccessNonHiRes(val headphonesNameText: String) : ViewState()
        data class SuccessNonSubscriber(val headphonesNameText: String) : ViewState()
        data class Failed(val message: String) : ViewState()
    }

    /**
     * Starts as Optimizing, so the fragment shows the progress layout before any event arrives.
     */
    private val state = MutableStateFlow<ViewState>(ViewState.Optimizing)
    val uiState: StateFlow<ViewState> = state.asStateFlow()

    /**
     * Starts at 0, and each start resets it to 0, so a retry doesn't show the previous run's
     * percent.
     */
    private val progressValue = MutableLiveData(0)
    /** Percent done of the running optimization. */
    val progress: LiveData<Int> = progressValue

    /**
     * Filled by onItemAdded and onItemUpdated and read when the result arrives; it stays empty if
     * the scanner never reports an item.
     */
    private var headsetName = ""

    init {
        // Registered here and removed in onCleared, so scanner callbacks reach this model for its
        // whole lifetime.
        scanner.addListener(this)
    }

    fun processEvent(event: Event) {
        when (event) {
            is Event.StartOptimization -> start(event.info)
            is Event.TryAgain -> start(event.info)
            Event.Skip -> {
                (state.value as? ViewState.Failed)?.let { analytics.trackDialogClosed(LOCATION, it.message) }
                navigator.popBackStack()
            }
            // After a HiRes success, or when the user turns down the subscription offer, the
            // screen simply closes.
            Event.StartStreaming, Event.MaybeLater -> navigator.popBackStack()
            Event.Upgrade -> navigator.showSubscriptionsHiResPlansScreen(SubscriptionPreviousScreen.Sony360LearnMore)
            Event.Subscribe -> {
                // The notifier is told which screen the user came from before the subscriptions
                // screen opens.
                upgradeNotifier.notifyEvent(SubscriptionPreviousScreen.Sony360LearnMore)
                navigator.showSubscriptionsScreen()
            }
            Event.OpenApp -> openHeadphonesConnect()
        }
    }

    /**
     * Needs a connection and the Bluetooth permission; the parameters go to the Sony service once
     * it is bound.
     */
    private fun start(info: String) {
        // Resetting first makes a TryAgain from Failed show the progress layout at once; if a
        // check below fails, Failed replaces it.
        progressValue.value = 0
        state.value = ViewState.Optimizing
        if (!connectivity.isOnline()) {
            fail(OptimizationStatus.NoConnection)
            return
        }
        // When permissions are missing, the outcome comes later through the callback: if granted,
        // optimize runs, and a refusal fails with NotStarted.
        if (permissions.hasMissingPermissions()) {
            permissions.requestMissing { granted ->
                if (granted) optimize(info) else fail(OptimizationStatus.NotStarted)
            }
        } else {
            optimize(info)
        }
    }

    private fun optimize(info: String) {
        analytics.trackScreenClosed()
        scanner.enableOptimization()
        // The info is handed over inside a callback, so connectTo runs only when the scanner
        // invokes it, not during this call.
        scanner.addCallback { it.connectTo(info) }
    }

    override fun onStateChanged(state: Int) {
        // postValue can be called from any thread, unlike assigning value directly.
        progressValue.postValue(state)
    }

    override fun onItemAdded(item: OptimizationInfo) {
        headsetName = item.headsetName
        // Only an added item's name is pushed back to the scanner; an update changes only the
        // local headsetName.
        scanner.setDeviceName(item.headsetName)
    }

    override fun onItemUpdated(item: OptimizationInfo) {
        headsetName = item.headsetName
    }

    /**
     * Treated as the end of the run, where any status other than Success becomes Failed. On
     * Success the checks run in order: a non-subscriber gets SuccessNonSubscriber even if
     * canStreamHighQuality would be true, a subscriber who can stream high quality gets
     * SuccessHiRes, and any other subscriber gets SuccessNonHiRes.
     */
    override fun onItemRemoved(item: OptimizationStatus) {
        if (item != OptimizationStatus.Success) {
            fail(item)
            return
        }
        val subscription = subscriptionProvider.subscription
        state.value = when {
            !subscription.isSubscribed -> ViewState.SuccessNonSubscriber(headsetName)
            subscription.canStreamHighQuality() -> ViewState.SuccessHiRes(headsetName)
            else -> ViewState.SuccessNonHiRes(headsetName)
        }
    }

    private fun fail(status: OptimizationStatus) {
        val context = getApplication<Application>()
        // Only NoConnection gets its own message; every other status, NotStarted included, shares
        // the generic failure text.
        val message = if (status == OptimizationStatus.NoConnection) context.getString(R.string.no_internet_connection)
        else context.getString(R.string.sony_360_optimize_failed)
        // Analytics records the enum name, such as NoConnection, rather than the localized
        // message.
        analytics.trackDismissal(status.name)
        state.value = ViewState.Failed(message)
    }

    /** Sony Headphones Connect, where the optimization can be run again. */
    private fun openHeadphonesConnect() {
        analytics.trackScreen(LOCATION)
        val context = getApplication<Application>()
        // If the package has no launch intent, the chain stops at null and nothing opens.
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context rather than from an activity.
        context.packageManager.getLaunchIntentForPackage(HEADPHONES_CONNECT)
            ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ?.let(context::startActivity)
    }

    override fun onCleared() {
        // Unregisters so that the scanner keeps no reference to a cleared model.
        scanner.removeListener(this)
        super.onCleared()
    }

    private companion object {
        const val LOCATION = "optimization"
        const val HEADPHONES_CONNECT = "com.draratro.songpal.mdr"
    }
}
