/*
 * Builds FullScreenPlayerViewModel from dependencies that Hilt injects into the constructor.
 * create ignores modelClass and always returns that one view model. Because the cast is unchecked,
 * a request for any other class fails only where the result is used as that class.
 */
package app.brinorio

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api2.ContainerApi
import app.core.ImageLoader
import app.cast.session.CastSessionManager
import app.download.Owner
import app.playback.queue2.RetryStateManager
import app.playback.ui.Player
import app.playback3.DefaultMqaUpdatesListener
import app.playback3.MediaItemConverter
import app.playback3.NavigationAvailability
import app.util4.ConnectivityMonitor
import javax.inject.Inject
import playback.wrapper.ActiveContainerProvider
import playback.wrapper.PlaybackManagerWrapper
import quality.QualityManager
import queue.history.HistoryStateManager
import subscription.SubscriptionProvider

class PlaybackViewModelFactory
    @Inject
    constructor(
        private val application: Application,
        private val navigator: PlaybackNavigator,
        private val queueStore: Owner,
        private val playerSettings: ContainerApi,
        private val analytics: SubscriptionProvider,
        private val networkMonitor: Player,
        private val streamingConfig: CastSessionManager,
        private val downloadScheduler: PlaybackManagerWrapper,
        private val purchaseRepository: ActiveContainerProvider,
        private val userSession: DefaultMqaUpdatesListener,
        private val permissions: MediaItemConverter,
        private val liveAudioRepository: ImageLoader,
        private val offlineStore: NavigationAvailability,
        private val trackResolver: RetryStateManager,
        private val metadataRepository: QualityManager,
        private val shareLinkFactory: ConnectivityMonitor,
        private val telemetryTracker: HistoryStateManager
    ) : ViewModelProvider.AndroidViewModelFactory(application) {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The pairing is set by the named arguments, not by field names: for example,
            // networkMonitor is the Player and shareLinkFactory is the ConnectivityMonitor. The
            // navigator passed on is the fragment-scoped one.
            return FullScreenPlayerViewModel(
                appContext=application,
                navigator = navigator,
                owner=queueStore,
                containerApi=playerSettings,
                subscriptionProvider=analytics,
                player=networkMonitor,
                castSessionManager=streamingConfig,
                playbackManager=downloadScheduler,
                containerProvider=purchaseRepository,
                mqaUpdates=userSession,
                mediaItemConverter=permissions,
                imageLoader=liveAudioRepository,
                networkAvailability=offlineStore,
                retryStateManager=trackResolver,
                qualityManager=metadataRepository,
                connectivityMonitor=shareLinkFactory,
                historyStateManager=telemetryTracker
            ) as T
        }
    }
