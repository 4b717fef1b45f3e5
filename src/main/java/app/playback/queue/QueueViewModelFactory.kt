/*
 * Builds QueueViewModel from Hilt-injected dependencies and passes each constructor parameter
 * straight through to a named argument of the view model. QueueFragment hands this factory to its
 * viewModels delegate, which calls create when the fragment's view-model store has no
 * QueueViewModel yet.
 */
package app.playback.queue

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics4.AnalyticsTracker
import app.core.ImageLoader
import app.dao.TrackDao
import app.playback.ui.Player
import app.playback3.ConcurrencyHelper
import app.playback3.MediaItemConverter
import app.util4.ConnectivityMonitor
import javax.inject.Inject
import playback.wrapper.ActiveContainerProvider
import playback.wrapper.PlaybackManagerWrapper
import queue.history.HistoryStateManager
import track.state.TrackStateProvider

class QueueViewModelFactory @Inject constructor(
    private val activeContainerProvider: ActiveContainerProvider,
    private val player: Player,
    private val playbackManagerWrapper: PlaybackManagerWrapper,
    private val concurrencyHelper: ConcurrencyHelper,
    private val trackStateProvider: TrackStateProvider,
    private val connectivityMonitor: ConnectivityMonitor,
    private val trackDao: TrackDao,
    private val imageLoader: ImageLoader,
    private val historyStateManager: HistoryStateManager,
    private val mediaItemConverter: MediaItemConverter,
    private val analyticsTracker: AnalyticsTracker,
) : ViewModelProvider.Factory {

    /**
     * modelClass is never checked. Every call returns a new QueueViewModel cast unchecked to T, so
     * this factory fits only requests for QueueViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        QueueViewModel(
            containerProvider = activeContainerProvider,
            player = player,
            playlistController = playbackManagerWrapper,
            mainThreadRunner = concurrencyHelper,
            offlineManager = trackStateProvider,
            connectivityMonitor = connectivityMonitor,
            offlineStateRepository = trackDao,
            trackAccessChecker = imageLoader,
            historyStore = historyStateManager,
            mediaItemFactory = mediaItemConverter,
            statsReporter = analyticsTracker,
        ) as T
}
