/*
 * Drives the offline downloads screen. It turns the subscription state and the list of downloads
 * into one of three screen states, and it starts playback of downloaded playlists and releases.
 * Listeners added in init and removed in onCleared reload the data whenever the subscription
 * changes or a download finishes. Actions arrive through handleEvent. The play actions look up
 * data on Dispatchers.Default and switch to Main for every UI call and callback.
 */
package app.offline.downloads

import androidx.lifecycle.viewModelScope
import app.catalog.allMatch
import app.di.factory.ShowRepository
import app.download.listener.DownloadListener
import app.download.listener.DownloadListenerManager
import logging.Logger
import listeners.SubscriptionListener
import subscription.SubscriptionProvider
import app.subscription2.Subscription
import app.util4.ConnectivityMonitor
import app.util4.PlayContainerManager
import app.api2.UserDataApi
import com.google.android.exoplayer2.offline.Download
import downloads.DownloadsItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import library.PlayerFacade
import offline.GetDownloadsUseCase
import request.getOrNull
import ui.arch.BaseViewModel

public class DownloadsViewModel(
    connectionManager: ConnectivityMonitor,
    private val downloadRepository: GetDownloadsUseCase,
    private val releaseRepository: ShowRepository,
    private val playlistRepository: UserDataApi,
    private val subscriptionStore: PlayerFacade,
    private val messageHost: PlayContainerManager,
    private val player: DownloadsActions,
    private val connectivityMonitor: SubscriptionProvider,
    private val downloadManager: DownloadListenerManager,
) : BaseViewModel<DownloadsViewModel.Action, DownloadsViewModel.State>(
    connectionManager
) {
    /**
     * Initial lasts only until the first loadData call. EmptyData covers both an unsubscribed user
     * and an empty download list. Loaded is emitted only with a non-empty list.
     */
    public sealed class State {
        public data object Initial : State()
        public data object EmptyData : State()
        public class Loaded(public val data: List<DownloadsItem>) : State()
    }

    public sealed class Action {
        /**
         * The closure runs on Main when playback cannot start, or it is handed to
         * playMediaContainer as onComplete.
         */
        public data class PlayPlaylist(public val id: String, public val closure: () -> Unit) :
            Action()
        public data class PlayRelease(public val id: String, public val closure: () -> Unit) :
            Action()

        public data object Subscribe : Action()
        public data object LoadData : Action()
    }

    override fun getInitialState(): State = State.Initial
    private val subscriptionObserver = SubscriptionListener { subscription -> reloadOnSubscription(subscription) }
    /**
     * Reloads on every finished download, even when e is non-null, so a failed download also
     * refreshes the list.
     */
    private val downloadListener = object : DownloadListener {
        override fun onDownloadFinished(download: Download, e: Exception?) {
            viewModelScope.launch { loadData() }
        }
    }

    override suspend fun onConnectionRestored() {
        // do nothing
    }

    override fun showNetworkError() {
        // do nothing
    }

    override fun hideNetworkError() {
        // do nothing
    }

    /**
     * Removes the same two listeners that init added. Without this, the providers would keep this
     * view model alive and launch reloads after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        connectivityMonitor.removeListener(subscriptionObserver)
        downloadManager.removeListener(downloadListener)
    }

    init {
        connectivityMonitor.addListener(subscriptionObserver)
        downloadManager.addListener(downloadListener)
    }

    override suspend fun handleEvent(event: Action) {
        when (event) {
            Action.LoadData -> loadData()
            is Action.PlayRelease -> {
                playRelease(event.id, event.closure)
            }

            is Action.PlayPlaylist -> {
                playPlaylist(event.id, event.closure)
            }

            Action.Subscribe -> player.onDownloadsClicked()
        }
    }

    /**
     * The subscription is checked first, so downloads are never shown to an unsubscribed user. For
     * example, three stored downloads with isSubscribed false still give EmptyData.
     */
    private suspend fun loadData() {
        val profile = connectivityMonitor.getSubscription()

        if (profile.isSubscribed) {
            val newValue = downloadRepository()
            if (newValue.isEmpty()) {
                emitState(State.EmptyData)
            } else {
                emitState(State.Loaded(newValue))
            }
        } else {
            emitState(State.EmptyData)
        }
    }

    /**
     * All lookup work runs on Default. Each branch switches to Main before touching the player,
     * the message host or the callback.
     */
    private suspend fun playPlaylist(id: String, callback: () -> Unit) {
        withContext(Dispatchers.Default) {
            val dbPlaylist = playlistRepository.getPlaylistDetails(id).getOrNull()
            // A failed or missing lookup is logged and the callback still runs, so the caller is
            // not left waiting.
            if (dbPlaylist == null) {
                Logger.e(IllegalStateException(), "Playlist $id is not downloaded")
                withContext(Dispatchers.Main) {
                    callback()
                }
            } else {
                // A playlist with no tracks is not passed to the player. Only the callback runs.
                if (dbPlaylist.tracks.isEmpty()) {
                    withContext(Dispatchers.Main) {
                        callback()
                    }
                } else if (allMatch(dbPlaylist, subscriptionStore)) {
                    withContext(Dispatchers.Main) {
                        player.onUnavailableContentClicked()
                        callback()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        // The callback becomes onComplete here, so the container manager decides
                        // when it runs.
                        messageHost.playMediaContainer(
                            container = dbPlaylist.toMediaContainer(),
                            artistName = "downloaded playlists",
                            onComplete = callback
                        )
                    }
                }
            }
        }
    }

    /**
     * Follows the same lookup, log and callback steps as playPlaylist, but it has no empty-track
     * or allMatch check.
     */
    private suspend fun playRelease(id: String, callback: () -> Unit) {
        withContext(Dispatchers.Default) {
            val dbRelease = releaseRepository.searchShows(id, null).getOrNull()
            if (dbRelease == null) {
                Logger.e(IllegalStateException(), "Release $id is not downloaded")
                withContext(Dispatchers.Main) {
                    callback()
                }
            } else {
                withContext(Dispatchers.Main) {
                    messageHost.playMediaContainer(
                        container = dbRelease.toMediaContainer(),
                        artistName = "downloaded shows",
                        onComplete = callback
                    )
                }
            }
        }
    }

    /**
     * The subscription value is ignored. loadData fetches the current subscription itself.
     */
    private fun reloadOnSubscription(subscription: Subscription) {
        viewModelScope.launch { loadData() }
    }
}
