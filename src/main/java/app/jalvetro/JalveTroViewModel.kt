/*
 * Holds the state of the download settings screen. It starts as Loading and is replaced by a
 * Loaded snapshot on each Refresh. Events pass through a shared flow to one collector set up in
 * init. Refresh reads storage and the subscription on the IO dispatcher, the cellular toggle
 * writes the setting and reports it to analytics, and the two other events navigate.
 */
package app.jalvetro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.analytics4.AnalyticsTracker
import app.core.FormatUtils
import app.di.DownloadManagerFactory
import app.di.StorageConfig
import app.navigation4.NavigationActions
import app.preferences.DownloadSettingsStorage
import app.util4.getFolderSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import subscription.SubscriptionProvider

/**
 * Download and storage settings for subscribers: where downloads are kept and how much room they
 * take, the download quality, and whether downloads may use cellular data.
 */
class JalveTroViewModel(
    private val settings: DownloadSettingsStorage,
    private val subscriptionProvider: SubscriptionProvider,
    private val downloadManagerFactory: DownloadManagerFactory,
    private val storageConfig: StorageConfig,
    private val navigation: NavigationActions,
    private val workManager: WorkManager,
    private val analytics: AnalyticsTracker,
) : ViewModel() {

    /**
     * The state never returns to Loading after the first Loaded. A later Refresh keeps the old
     * snapshot until the new one is emitted.
     */
    sealed class State {
        data object Loading : State()
        data class Loaded(val data: JalveTroData) : State()
    }

    sealed class Event {
        data object Refresh : Event()
        data class CellularToggle(val enabled: Boolean) : Event()
        /** Opens the download quality screen. */
        data object OpenSettings : Event()
        /** Opens the storage location screen. */
        data object Back : Event()
    }

    private val events = MutableSharedFlow<Event>()
    private val mutableState = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State>
        get() = mutableState

    init {
        events.onEach { event ->
            when (event) {
                Event.Refresh -> load()
                is Event.CellularToggle -> setCellular(event.enabled)
                Event.OpenSettings -> navigation.showSettingsScreen()
                Event.Back -> navigation.showPlaylistsScreen()
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Emits from a new coroutine so the caller never suspends. The single collector then handles
     * the events one after another.
     */
    fun processEvent(event: Event) {
        viewModelScope.launch { events.emit(event) }
    }

    /**
     * The stored flag changes, but the state is not emitted again, so the isCellular value in
     * Loaded stays as it was until the next Refresh.
     */
    private fun setCellular(enabled: Boolean) {
        settings.isDownloadUsingCellularAllowed = enabled
        analytics.setEnabledState(enabled)
    }

    private fun load() {
        // Each Refresh starts its own IO coroutine. Overlapping refreshes can therefore both run,
        // and whichever emits last sets the state.
        viewModelScope.launch(Dispatchers.IO) {
            val subscription = subscriptionProvider.subscription
            val directory = storageConfig.cacheDirectory
            val used = directory.getFolderSize()
            val available = directory.usableSpace
            // The used share counts against what the downloads could grow to: used plus free.
            val usedPercent = if (used + available > 0) (used * 100 / (used + available)).toInt() else 0
            // With 300 MB used and 700 MB free, the percentage is 300 * 100 / 1000 = 30. With both
            // at zero it is 0 instead of a division by zero. Sizes are passed on as FormatUtils
            // strings and the percentage as a number.
            mutableState.emit(
                State.Loaded(
                    JalveTroData(
                        isDeviceStorage = storageConfig.canRemove(directory),
                        availableSpace = FormatUtils.formatFileSize(available),
                        usedSpace = FormatUtils.formatFileSize(used),
                        usedSpacePercent = usedPercent,
                        downloadQuality = settings.resolveQuality(subscription.canStreamHighQuality()),
                        isTeldaViaSubscriber = subscription.isTeldaVia,
                        isCellular = settings.isDownloadUsingCellularAllowed,
                        isSDCardUnreachable = !storageConfig.isExternalStorageAvailable,
                    )
                )
            )
        }
    }
}
