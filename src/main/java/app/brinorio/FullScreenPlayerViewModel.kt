/*
 * Drives the full-screen player screen. The UI sends PlayerEvent values through processEvent, and
 * a collector started in init routes each one to a handler; results come back as PlayerState2 on
 * stateFlow and as one-shot ViewEvent values on viewEventFlow. The shown PlayerData lives in
 * playerData. buildPlayerData fills it from the active container and the player at construction,
 * and after that, player, retry, MQA and quality callbacks patch it with copy and re-emit it.
 * Navigation and sharing go through PlaybackNavigator. Container lookups run on the IO dispatcher
 * and turn failures into dialogs via handleResultError and handleThrowable. The listeners added in
 * init are removed in onCleared.
 */
package app.brinorio

import android.app.Application
import android.view.View
import androidx.lifecycle.viewModelScope
import app.api2.ContainerApi
import androidx.lifecycle.AndroidViewModel as BaseViewModel
import app.cast.session.CastSessionManager
import app.catalog.ContentInfo
import app.catalog.LiveStreamEvent
import app.catalog.RadioMetadata
import app.catalog.RecordDetails
import app.catalog.Track
import app.util4.ConnectivityListener
import app.util4.ConnectivityMonitor
import app.download.Owner
import app.core.ImageLoader
import logging.Logger
import cast.platformOf
import app.menu.MenuAction
import app.menu.PopupItem
import app.menu.Separator
import queue.QueueItem
import queue.QueueItemType
import app.playback.queue2.RetryStateManager
import app.playback.ui.Player
import app.playback.ui.PlayerEventListener
import app.playback3.DefaultMqaUpdatesListener
import app.playback3.MediaItemConverter
import app.playback3.NavigationAvailability
import app.playback3.getContainerId
import app.playback3.getContainerTitle
import app.playback3.getDuration
import app.playback3.getPerformanceDate
import app.playback3.getVenueCity
import app.playback3.getVenueName
import app.playback3.getVenueState
import app.playback3.isLiveAudio
import app.playback3.isRadio
import result.ApiResult
import request.getOrNull as dataOrNull
import request.getOrThrow as dataOrThrow
import app.media.metadata.MediaItem2
import subscription.SubscriptionProvider
import app.util5.DateFormatter
import app.util5.MetadataKeys
import app.util5.joinToLocation
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player.REPEAT_MODE_ALL
import com.google.android.exoplayer2.Player.REPEAT_MODE_OFF
import com.google.android.exoplayer2.Player.REPEAT_MODE_ONE
import com.google.android.exoplayer2.Player.STATE_ENDED
import com.google.gson.stream.MalformedJsonException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.mqa.MqaInfo
import player.mqa.MqaInfoListener
import net.bravatec.apiresult.exception.NetworkException
import net.bravatec.apiresult.exception.ResultGenericErrorException
import net.bravatec.livephish.player.MediaContainer
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.multiband.R
import org.json.JSONObject
import quality.AudioQuality
import quality.QualityListener
import quality.QualityManager
import queue.history.HistoryStateManager
import playback.wrapper.ActiveContainerProvider
import playback.wrapper.PlaybackManagerWrapper

class FullScreenPlayerViewModel(
    private val appContext: Application,
    private val navigator: PlaybackNavigator,
    private val owner: Owner,
    private val containerApi: ContainerApi,
    private val subscriptionProvider: SubscriptionProvider,
    private val player: Player,
    private val castSessionManager: CastSessionManager,
    private val playbackManager: PlaybackManagerWrapper,
    private val containerProvider: ActiveContainerProvider,
    private val mqaUpdates: DefaultMqaUpdatesListener,
    private val mediaItemConverter: MediaItemConverter,
    private val imageLoader: ImageLoader,
    private val networkAvailability: NavigationAvailability,
    private val retryStateManager: RetryStateManager,
    private val qualityManager: QualityManager,
    private val connectivityMonitor: ConnectivityMonitor,
    private val historyStateManager: HistoryStateManager
) : BaseViewModel(appContext), PlayerEventListener {

    /**
     * With no replay and no buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until the collector in init has taken it, which is why processEvent launches the
     * emit in a coroutine.
     */
    private val eventChannel = MutableSharedFlow<PlayerEvent>()
    /**
     * Same settings as eventChannel, so a view event sent while the UI is not collecting is lost
     * rather than queued.
     */
    private val viewEventChannel = MutableSharedFlow<ViewEvent>()
    /**
     * A StateFlow skips a value equal to its current one, and PlayerUpdate is a data class, so
     * re-emitting an unchanged PlayerData reaches no collector.
     */
    private val stateFlowBacking = MutableStateFlow<PlayerState2>(PlayerState2.Initial)

    private var lastContainer: MediaContainer? = containerProvider.getCurrentContainer()?.copy()
    /**
     * Initializers run in textual order: the three flows above exist before this call, whose
     * builder already calls emitState. The listener objects below are also created before init
     * registers them.
     */
    private var playerData = buildPlayerData()

    val stateFlow: StateFlow<PlayerState2>
        get() = stateFlowBacking

    val viewEventFlow: SharedFlow<ViewEvent>
        get() = viewEventChannel

    /**
     * Initial holds until the first update. Dismissed is emitted after leaving for an artist or a
     * show, after stopPlayback, and when the player reports an empty playlist.
     */
    sealed class PlayerState2 {
        object Initial : PlayerState2()
        object Dismissed : PlayerState2()
        data class PlayerUpdate(val playerData: PlayerData) : PlayerState2()
    }

    sealed class PlayerEvent {
        object NoOp : PlayerEvent()
        object PlayClick : PlayerEvent()
        object ArtistClick : PlayerEvent()
        object RadioArtistClick : PlayerEvent()
        object SubscriptionClick : PlayerEvent()
        object TogglePlayback : PlayerEvent()
        object PreviousTrack : PlayerEvent()
        object NextTrack : PlayerEvent()
        object StopPlayback : PlayerEvent()
        object SkipTrack : PlayerEvent()
        object PlayAll : PlayerEvent()
        object CycleRepeat : PlayerEvent()
        object ToggleShuffle : PlayerEvent()

        data class ShowMenu(val anchorView: View) : PlayerEvent()
        data class MediaRouteSelected(val isGroup: Boolean) : PlayerEvent()
        data class ShowProposalDialog(val activity: MainActivity) : PlayerEvent()
        data class SelectPopupMenuItem(val item: MenuAction) : PlayerEvent()
    }

    data class PlayerData(
        val title: String,
        val subtitle: String,
        val artistName: String,
        val date: String,
        val coverUrl: String,
        val durationMs: Long,
        val isRadio: Boolean,
        val isLoading: Boolean,
        val isPlaying: Boolean,
        val trackQuality: MetadataKeys.AudioQuality,
        val mqaAudioInfo: MqaInfo? = null,
        val isShuffleMode: Boolean,
        val repeatMode: Int,
        val tracksDataList: List<String>,
        val currentTrackIndex: Int,
        val isLosslessSubscriber: Boolean,
        val isLiveAudio: Boolean,
        val isPlaybackEnded: Boolean,
    ) {
        private val isRepeatAll: Boolean get() = repeatMode == REPEAT_MODE_ALL

        /**
         * Example with 5 tracks: at index 4 with repeat off, lastIndex is 4, so this is false;
         * with REPEAT_MODE_ALL it is true. For an empty list, lastIndex is -1, so an index of -1
         * also gives false.
         */
        val canSkipForward: Boolean get() = isRepeatAll || currentTrackIndex != tracksDataList.lastIndex
    }

    sealed class ViewEvent {
        object Empty : ViewEvent()
        object HideLoading : ViewEvent()
        object ShowLoading : ViewEvent()
        object DismissDialog : ViewEvent()
        object ConnectionError : ViewEvent()
        object SubscriptionRequired : ViewEvent()

        data class ShowSnackbar(val message: String) : ViewEvent()
        data class AlertDialogEvent(val title: String, val message: String) : ViewEvent()
        data class WillPlayEvent(val isNext: Boolean, val type: QueueItemType) : ViewEvent()
        data class TrackMenuEvent(val anchorView: View, val menuItems: List<PopupItem>) : ViewEvent()
    }

    /**
     * Sets isLoading to exactly the retry flag, so the end of a retry clears loading even if the
     * player is still buffering.
     */
    private val retryListener = RetryStateManager.RetryStateListener { isRetrying ->
        setLoadingState(isRetrying)
    }

    private val mqaInfoListener = MqaInfoListener { mqaInfo ->
        applyMqaInfo(mqaInfo)
    }

    private val qualityListener = object : QualityListener {
        override fun onQualityChanged(quality: AudioQuality) {
            super.onQualityChanged(quality)
            // This when has no else and is used as a value, so these four branches cover every
            // constant of quality.AudioQuality. The same mapping appears in buildPlayerData.
            val platformQuality = when (quality) {
                AudioQuality.REGULAR -> MetadataKeys.AudioQuality.LOW
                AudioQuality.HIFI -> MetadataKeys.AudioQuality.HIFI
                AudioQuality.MQA -> MetadataKeys.AudioQuality.MQA
                AudioQuality.SONY360 -> MetadataKeys.AudioQuality.SONY360
            }
            // Applied whether or not a cast session is connected, so it replaces a quality that
            // buildPlayerData took from the cast session.
            playerData = playerData.copy(trackQuality = platformQuality)
            emitState(PlayerState2.PlayerUpdate(playerData))
        }
    }

    private val connectionListener = object : ConnectivityListener {
        // Only the return of the network produces an event, dismissing an open dialog such as the
        // one for ConnectionError; losing the network emits nothing here.
        override fun onAvailable() {
            emitViewEvent(ViewEvent.DismissDialog)
        }

        override fun onLost() {}
    }

    init {
        // Runs in viewModelScope for the whole life of the view model, one event at a time.
        // StopPlayback, PlayAll and SkipTrack go straight to navigator.showOptionsSheet,
        // showOfflineBar and showQueue rather than to a player call. ArtistClick and
        // SubscriptionClick pass a null track, so they act on the current media item.
        eventChannel.onEach { event ->
            when (event) {
                PlayerEvent.NoOp -> {}
                PlayerEvent.PlayClick -> handlePlay()
                PlayerEvent.ArtistClick -> navigateToCurrentArtist(null)
                PlayerEvent.RadioArtistClick -> showRadioArtistOfCurrent()
                PlayerEvent.SubscriptionClick -> handleSubscriptionRequest(null)
                PlayerEvent.TogglePlayback -> togglePlayback()
                PlayerEvent.PreviousTrack -> handlePrevious()
                PlayerEvent.NextTrack -> handleNext()
                PlayerEvent.CycleRepeat -> cycleRepeatMode()
                PlayerEvent.ToggleShuffle -> toggleShuffle()
                PlayerEvent.StopPlayback -> navigator.showOptionsSheet()
                PlayerEvent.PlayAll -> navigator.showOfflineBar()
                PlayerEvent.SkipTrack -> navigator.showQueue()
                is PlayerEvent.ShowMenu -> showTrackMenu(event.anchorView)
                is PlayerEvent.MediaRouteSelected -> showSony360Dialog(event.isGroup)
                is PlayerEvent.ShowProposalDialog -> owner.showProposal(event.activity, true)
                is PlayerEvent.SelectPopupMenuItem -> dispatchPopupItem(event)
            }
        }.launchIn(viewModelScope)

        // Each registration here is undone in onCleared; a listener added here without its removal
        // there would outlive the view model.
        player.addListener(this)
        retryStateManager.addRetryListener(retryListener)
        mqaUpdates.addListener(mqaInfoListener)
        qualityManager.addListener(qualityListener)
        connectivityMonitor.addListener(connectionListener)
    }

    private fun buildPlayerData(): PlayerData {
        val container = containerProvider.getCurrentContainer()
        // No track while the player's index lies outside the container's tracks (-1 while a resumed
        // cast session's queue is not restored yet).
        val track = container?.tracks?.getOrNull(player.getCurrentMediaItemIndex())

        // While a cast session is connected, the quality comes from the session info; otherwise
        // the local QualityManager setting is mapped as in qualityListener.
        val trackQuality = if (castSessionManager.isConnected) {
            castSessionManager.sessionInfo.platformOf()
        } else {
            when (qualityManager.quality) {
                AudioQuality.REGULAR -> MetadataKeys.AudioQuality.LOW
                AudioQuality.HIFI -> MetadataKeys.AudioQuality.HIFI
                AudioQuality.MQA -> MetadataKeys.AudioQuality.MQA
                AudioQuality.SONY360 -> MetadataKeys.AudioQuality.SONY360
            }
        }

        // Radio shows the timeline description. A track with no venue shows the full date; this
        // includes a null track, since isNullOrBlank is true for null. Otherwise the short date is
        // shown.
        val dateText = when {
            container?.isRadio == true -> player.getCurrentTimeline().description.toString()
            track?.venueName.isNullOrBlank() -> DateFormatter.formatFullDate(track?.performanceDate)
            else -> DateFormatter.formatShortDate(track?.performanceDate)
        }

        // Chosen in order. A queue container uses the timeline subtitle, and radio uses its
        // albumTitle. A track with no venue uses the container id; otherwise venue, city and state
        // are used. A null container falls through to the track branch.
        val locationParts = when (container?.isQueue) {
            true -> listOf(player.getCurrentTimeline().subtitle.toString())
            else -> when (container?.isRadio) {
                true -> listOf(player.getCurrentTimeline().albumTitle.toString())
                else -> when (track?.venueName.isNullOrBlank()) {
                    true -> listOf(container?.containerId)
                    else -> listOf(track?.venueName, track?.venueCity, track?.venueState)
                }
            }
        }.joinToLocation()

        val title = if (container?.isRadio == true) {
            player.getCurrentTimeline().artist.toString()
        } else {
            track?.title ?: ""
        }

        // durationMs multiplies the track duration by 1000, so 245 becomes 245000, and a missing
        // track gives 0. isLoading is true while the player buffers or a retry is running.
        return PlayerData(
            title = title,
            subtitle = locationParts,
            artistName = track?.artistName ?: "",
            date = dateText,
            coverUrl = track?.imageUrl ?: "",
            durationMs = (track?.duration ?: 0) * 1000L,
            isRadio = player.getCurrentTimeline().isRadio(),
            isShuffleMode = player.getShuffleModeEnabled(),
            repeatMode = player.getRepeatMode(),
            tracksDataList = container?.let { getImageUrls(it) } ?: emptyList(),
            currentTrackIndex = player.getCurrentMediaItemIndex(),
            isLosslessSubscriber = isLossless(),
            isLoading = player.isBuffering() || retryStateManager.isRetrying(),
            isPlaying = player.isPlaying(),
            trackQuality = trackQuality,
            mqaAudioInfo = mqaUpdates.lastUpdate,
            isLiveAudio = player.getCurrentTimeline().isLiveAudio(),
            isPlaybackEnded = player.isEnded()
        ).also {
            // Runs during construction, so stateFlow leaves Initial as soon as this launched emit
            // runs.
            emitState(PlayerState2.PlayerUpdate(it))
        }
    }

    /**
     * Used for the SubscriptionClick event with a null track and for the Share menu item with its
     * track. Offline, it emits ConnectionError before anything else is tried.
     */
    private fun handleSubscriptionRequest(track: Track?) {
        if (!connectivityMonitor.isOnline()) {
            emitNoConnection()
            return
        }
        if (track != null) {
            navigator.playItem(track, {}, {})
            return
        }
        val mediaItem = player.getCurrentMediaItem()
        if (mediaItem.mediaMetadata.isLiveAudio()) {
            shareLiveAudio(mediaItem.mediaId)
            return
        }
        // Radio items become track info and everything else a playback event, and the result goes
        // to navigator.playItem with no-op callbacks.
        val shareable: MediaItem2 = when (mediaItem.mediaMetadata.isRadio()) {
            true -> mediaItemConverter.toTrackInfo(mediaItem)
            false -> mediaItemConverter.toPlaybackEvent(mediaItem)
        }
        navigator.playItem(shareable, {}, {})
    }

    private fun navigateToCurrentArtist(track: Track?) {
        // Uses the menu item's track when it has one; otherwise it falls back to whatever is
        // playing now.
        track?.let {
            navigateToArtist(it.artistId, it.artistName)
        } ?: navigateToNowPlayingArtist()
    }

    private fun dispatchPopupItem(event: PlayerEvent.SelectPopupMenuItem) {
        // MenuAction.AddToPlaylist passes its isAvailable flag into handleArtistAction's first
        // parameter. DeleteFromQueue seeks to the item's index, and ClearHistory deletes all
        // history through openCastRouteDialog. Any other MenuAction is ignored.
        when (val item = event.item) {
            is MenuAction.AddToPlaylist -> handleArtistAction(item.isAvailable, item.track)
            is MenuAction.Share -> handleSubscriptionRequest(item.track)
            is MenuAction.GoToShow -> navigateToShow(item.containerId)
            is MenuAction.GoToArtist -> {
                // For live audio the artist is looked up by name instead of by the track's artist
                // id.
                if (player.getCurrentTimeline().isLiveAudio()) {
                    showRadioArtistOfCurrent()
                } else {
                    navigateToCurrentArtist(item.track)
                }
            }
            is MenuAction.PlayNext -> addToPlayNext(item)
            is MenuAction.PlayLast -> addToQueue(item)
            is MenuAction.DeleteFromQueue -> seekTo(item.index)
            is MenuAction.ClearHistory -> openCastRouteDialog()
            else -> {}
        }
    }

    private fun handleArtistAction(isGroup: Boolean, track: Track?) {
        // When isGroup is false, the only result is SubscriptionRequired. When it is true, a given
        // track opens the sheet only if it is available. Without a track, the check is made
        // against the current timeline.
        if (isGroup) {
            if (track != null) {
                if (track.isAvailable) {
                    navigateToPlaylist(track)
                } else {
                    emitSubscriptionError()
                }
            } else {
                checkSubscriptionAndNavigate(player.getCurrentTimeline())
            }
        } else {
            emitViewEvent(ViewEvent.SubscriptionRequired)
        }
    }

    private fun setLoadingState(loading: Boolean) {
        playerData = playerData.copy(isLoading = loading)
        emitState(PlayerState2.PlayerUpdate(playerData))
    }

    private fun openCastRouteDialog() {
        historyStateManager.deleteAll()
    }

    /**
     * Radio needs a network lookup of the track's container before the sheet opens. A non-radio
     * item is judged from its own isAvailable flag with no request.
     */
    private fun checkSubscriptionAndNavigate(metadata: MediaMetadata) {
        if (metadata.isRadio()) {
            val track = mediaItemConverter.toTrackInfo(player.getCurrentMediaItem())
            checkIsInSubscriptionProgram(track.containerId) { details ->
                navigateAfterSubscriptionCheck(track, details)
            }
        } else {
            val track = mediaItemConverter.toPlaybackEvent(player.getCurrentMediaItem())
            if (track.isAvailable) {
                navigateToPlaylist(track)
            } else {
                emitSubscriptionError()
            }
        }
    }

    private fun showTrackMenu(view: View) {
        // A menu needs a track at the player's current index; without one, a warning is logged and
        // no menu event is sent.
        containerProvider.getCurrentContainer()?.tracks?.getOrNull(player.getCurrentMediaItemIndex())?.let { trackItem ->
            buildTrackMenu(view, trackItem)
        } ?: Logger.ErrorReporter.warn("Unable to show menu because of missing info")
    }

    private fun buildTrackMenu(view: View, trackItem: QueueItem) {
        val menuItems = mutableListOf<PopupItem>()
        val isRadio = player.getCurrentTimeline().isRadio()
        val isLiveAudio = player.getCurrentTimeline().isLiveAudio()

        // Access rules come from imageLoader and are picked by kind, with live audio checked
        // before radio.
        val entitlement = when {
            isLiveAudio -> imageLoader.liveAudioAccess()
            isRadio -> imageLoader.radioAccess()
            else -> imageLoader.trackAccess(trackItem)
        }

        val isEnabled = entitlement.isEnabled()
        menuItems.add(MenuAction.Share())

        // Share always comes first. For example, an enabled on-demand track with an artist gives
        // Share, AddToPlaylist, Separator, PlayNext, PlayLast, Separator, GoToArtist, GoToShow.
        // Live audio that is not enabled and has no artist gives only Share and GoToShow.
        if (isRadio || isEnabled) {
            menuItems.add(MenuAction.AddToPlaylist(isAvailable = entitlement.isAvailable()))
        }

        if (!isRadio && !isLiveAudio) {
            // This cast assumes that outside radio and live audio every queue item is a Track; any
            // other QueueItem throws ClassCastException here.
            val track = trackItem as Track
            menuItems.add(Separator)
            menuItems.add(MenuAction.PlayNext(track))
            menuItems.add(MenuAction.PlayLast(track))
        }

        if (isRadio || entitlement.isArtistAvailable()) {
            menuItems.add(Separator)
            menuItems.add(MenuAction.GoToArtist())
        }

        if (isRadio || isLiveAudio || isEnabled) {
            menuItems.add(MenuAction.GoToShow(trackItem.containerId))
        }

        emitViewEvent(ViewEvent.TrackMenuEvent(view, menuItems))
    }

    private fun showRadioArtistOfCurrent() {
        val isLiveAudio = player.getCurrentTimeline().isLiveAudio()
        val artistName = player.getCurrentTimeline().artist.toString()
        // Does nothing for non-live items or a blank artist name.
        if (isLiveAudio && artistName.isNotBlank()) {
            showRadioArtist(artistName)
        }
    }

    private fun navigateToNowPlayingArtist() {
        // The current item is converted with toPlaybackEvent even for radio. For radio, only its
        // artist name is used, and a blank name ends the call with nothing shown.
        val track = mediaItemConverter.toPlaybackEvent(player.getCurrentMediaItem())
        if (player.getCurrentTimeline().isRadio()) {
            val artistName = track.artistName
            if (artistName.isNullOrBlank()) return
            showRadioArtist(artistName)
        } else {
            navigateToArtist(track.artistId, track.artistName)
        }
    }

    private fun showSony360Dialog(isGroupCast: Boolean) {
        // The alert appears only for a group route while the subscription can stream high quality;
        // in every other case no event is sent.
        if (isGroupCast && isLossless()) {
            emitViewEvent(
                ViewEvent.AlertDialogEvent(
                    appContext.getString(R.string.error),
                    appContext.getString(R.string.sony_360_group_dialog)
                )
            )
        }
    }

    private fun navigateToPlaylist(content: ContentInfo) {
        // viewModelScope runs on the main dispatcher, so the navigator's fragment work runs on the
        // main thread even when this is reached from an IO coroutine's callback.
        viewModelScope.launch {
            navigator.showItemSheet(content)
        }
    }

    private fun navigateToArtist(artistId: String?, artistName: String?) {
        viewModelScope.launch {
            navigator.playTrack(artistId, artistName)
        }
        // Dismissed is emitted regardless of whether the navigator still found its fragment.
        emitState(PlayerState2.Dismissed)
    }

    private fun navigateToShow(containerId: String) {
        viewModelScope.launch {
            navigator.playStation(containerId)
        }
        emitState(PlayerState2.Dismissed)
    }

    private fun showRadioArtist(artistName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            emitViewEvent(ViewEvent.ShowLoading)
            try {
                // Looks up by name with a null first argument. Any failure, including the one
                // raised by dataOrThrow, is sent to handleThrowable.
                val response = containerApi.getContainerByVenue(null, artistName)
                val artist = response.dataOrThrow()
                // Only a result whose isNameMissing is true navigates, using its heading as the
                // artist id; a null result or any other value shows the artist subscription error.
                if (artist?.isNameMissing == true) {
                    navigateToArtist(artist.heading, artistName)
                } else {
                    showArtistSubscriptionError()
                }
            } catch (e: Throwable) {
                handleThrowable(e)
            }
        }
    }

    private fun openPlaylistCallback(radioMetadata: RadioMetadata, details: RecordDetails) {
        // The details are not read; only the radio item's containerId decides where to go.
        navigateToShow(radioMetadata.containerId)
    }

    private fun navigateAfterSubscriptionCheck(radioMetadata: RadioMetadata, details: RecordDetails) {
        // The loading shown by checkIsInSubscriptionProgram is hidden before the sheet opens.
        emitViewEvent(ViewEvent.HideLoading)
        navigateToPlaylist(radioMetadata)
    }

    private fun checkIsInSubscriptionProgram(showId: String, onResult: (RecordDetails) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            emitViewEvent(ViewEvent.ShowLoading)
            // onResult runs on the IO thread, so callers must hop to the main thread for UI work,
            // as navigateToPlaylist does. A success with null data calls nothing.
            val result = containerApi.getContainer(showId)
            when (result) {
                is ApiResult.Success -> {
                    result.data?.let { container ->
                        onResult(container.toShowDetails())
                    }
                }

                is ApiResult.Error -> handleResultError(result)
            }
        }
    }

    private suspend fun handleResultError(result: ApiResult.Error<*>) {
        // HttpError and any unlisted error type both end in the generic communication dialog. A
        // Failure is classified by its wrapped exception.
        when (result) {
            is ApiResult.HttpError -> emitCommunicationError()
            is ApiResult.Failure -> handleThrowable(result.exception)
            else -> emitCommunicationError()
        }
    }

    private suspend fun handleThrowable(e: Throwable) {
        // ResultGenericErrorException is unwrapped back into handleResultError. Unreachable server
        // and no internet both map to ConnectionError, and malformed JSON maps to the subscription
        // error dialog.
        when (e) {
            is ResultGenericErrorException -> handleResultError(e.result)
            is NetworkException.BackendTechnicalProblemsException -> emitCommunicationError()
            is NetworkException.ServerUnreachableException -> emitNoConnection()
            is NetworkException.NoInternetException -> emitNoConnection()
            is MalformedJsonException -> emitSubscriptionError()
            else -> emitCommunicationError()
        }
    }

    /**
     * A menu item without a track adds nothing and sends no event.
     */
    private fun addToQueue(action: MenuAction.PlayLast) {
        action.track?.let {
            playbackManager.playLastTrack(it, "queue")
            emitViewEvent(ViewEvent.WillPlayEvent(false, QueueItemType.TRACK))
        }
    }

    private fun addToPlayNext(action: MenuAction.PlayNext) {
        action.track?.let {
            playbackManager.playNextTrack(it, "queue")
            emitViewEvent(ViewEvent.WillPlayEvent(true, QueueItemType.TRACK))
        }
    }

    private fun showArtistSubscriptionError() {
        emitViewEvent(
            ViewEvent.AlertDialogEvent(
                appContext.getString(R.string.error),
                appContext.getString(R.string.artist_subscription_error)
            )
        )
    }

    private fun emitCommunicationError() {
        emitViewEvent(
            ViewEvent.AlertDialogEvent(
                appContext.getString(R.string.error),
                appContext.getString(R.string.communication_breakdown_compound)
            )
        )
    }

    private fun emitNoConnection() {
        emitViewEvent(ViewEvent.ConnectionError)
    }

    private fun emitSubscriptionError() {
        emitViewEvent(
            ViewEvent.AlertDialogEvent(
                appContext.getString(R.string.error),
                appContext.getString(R.string.subscription_error)
            )
        )
    }

    private fun applyMqaInfo(mqaInfo: MqaInfo?) {
        playerData = playerData.copy(mqaAudioInfo = mqaInfo)
        emitState(PlayerState2.PlayerUpdate(playerData))
    }

    private fun updateQueueFromContainer() {
        lastContainer = containerProvider.getCurrentContainer()
        // With no container, lastContainer becomes null and nothing is emitted. Otherwise only the
        // image list and index are refreshed, keeping the rest of playerData.
        val container = containerProvider.getCurrentContainer() ?: return
        playerData = playerData.copy(
            tracksDataList = getImageUrls(container),
            currentTrackIndex = player.getCurrentMediaItemIndex()
        )
        emitState(PlayerState2.PlayerUpdate(playerData))
    }

    private fun updateFromMedia(mediaMetadata: MediaMetadata) {
        // Live audio is tested before radio, so metadata marked as both gets the live state. The
        // show branch needs a container; without one, the return leaves playerData unchanged and
        // emits nothing.
        playerData = when {
            mediaMetadata.isLiveAudio() -> buildLiveAudioState(mediaMetadata)

            mediaMetadata.isRadio() -> buildRadioState(mediaMetadata)

            else -> buildShowState(mediaMetadata, containerProvider.getCurrentContainer() ?: return)
        }
        emitState(PlayerState2.PlayerUpdate(playerData))
    }

    /**
     * Fields it does not set, such as isLoading, isPlaying, trackQuality and mqaAudioInfo, keep
     * their previous values. The subtitle falls back to the container title when the venue is
     * blank.
     */
    private fun buildShowState(mediaMetadata: MediaMetadata, container: MediaContainer): PlayerData =
        playerData.copy(
            title = mediaMetadata.title.toString(),
            subtitle = (
                if (mediaMetadata.getVenueName().isNullOrBlank()) {
                    listOf(mediaMetadata.getContainerTitle())
                } else {
                    listOf(mediaMetadata.getVenueName(), mediaMetadata.getVenueCity(), mediaMetadata.getVenueState())
                }
            ).joinToLocation(),
            artistName = mediaMetadata.artist.toString(),
            date = DateFormatter.formatShortDate(mediaMetadata.getPerformanceDate()),
            coverUrl = mediaMetadata.artworkUri.toString(),
            durationMs = mediaMetadata.getDuration(),
            isRadio = false,
            isShuffleMode = player.getShuffleModeEnabled(),
            repeatMode = player.getRepeatMode(),
            tracksDataList = getImageUrls(container),
            currentTrackIndex = player.getCurrentMediaItemIndex(),
            isLosslessSubscriber = isLossless(),
            isLiveAudio = false
        )

    /**
     * Quality is forced to LOW and the date is cleared. Duration, track list, index, shuffle and
     * repeat keep their previous values.
     */
    private fun buildRadioState(mediaMetadata: MediaMetadata): PlayerData =
        playerData.copy(
            title = mediaMetadata.title.toString(),
            subtitle = mediaMetadata.subtitle.toString(),
            artistName = mediaMetadata.artist.toString(),
            date = "",
            coverUrl = mediaMetadata.artworkUri.toString(),
            isRadio = true,
            trackQuality = MetadataKeys.AudioQuality.LOW,
            isLosslessSubscriber = isLossless(),
            isLiveAudio = false
        )

    /**
     * Title and subtitle take artist and title, the reverse of the show state. isRadio and
     * isLosslessSubscriber are left as they were.
     */
    private fun buildLiveAudioState(mediaMetadata: MediaMetadata): PlayerData =
        playerData.copy(
            title = mediaMetadata.artist.toString(),
            subtitle = mediaMetadata.title.toString(),
            date = mediaMetadata.description.toString(),
            coverUrl = mediaMetadata.artworkUri.toString(),
            trackQuality = MetadataKeys.AudioQuality.LOW,
            isLiveAudio = true
        )

    private fun handlePlay() {
        val metadata = player.getCurrentTimeline()
        // A radio item without a container id cannot be opened, so the generic communication
        // dialog is shown instead.
        if (metadata.isRadio() && metadata.getContainerId().isEmpty()) {
            emitCommunicationError()
            return
        }
        // Live audio opens its show using the media id itself. Radio first fetches its container,
        // and everything else uses the converted event's containerId.
        if (metadata.isLiveAudio()) {
            navigateToShow(player.getCurrentMediaItem().mediaId)
        } else if (metadata.isRadio()) {
            val track = mediaItemConverter.toTrackInfo(player.getCurrentMediaItem())
            checkIsInSubscriptionProgram(track.containerId) { details ->
                openPlaylistCallback(track, details)
            }
        } else {
            navigateToShow(mediaItemConverter.toPlaybackEvent(player.getCurrentMediaItem()).containerId)
        }
    }

    private fun handleNext() {
        // hasNextTrack decides whether to seek at all; when it is false, the user sees
        // ConnectionError.
        if (!networkAvailability.hasNextTrack()) {
            emitNoConnection()
        } else {
            player.seekToNextWindow()
        }
    }

    private fun handlePrevious() {
        if (!networkAvailability.hasPreviousTrack()) {
            emitNoConnection()
        } else {
            player.seekToPrevious()
        }
    }

    private fun shareLiveAudio(containerId: String) {
        // An error hides loading and then shows the mapped error. A success with null data, or one
        // where toWebcast gives null, stops without a further event.
        viewModelScope.launch(Dispatchers.IO) {
            emitViewEvent(ViewEvent.ShowLoading)
            val response = containerApi.getContainer(containerId)
            if (response is ApiResult.Error) {
                emitViewEvent(ViewEvent.HideLoading)
                handleResultError(response)
                return@launch
            }
            val container = response.dataOrNull()
            container?.toWebcast()?.let {
                // Switches to the main thread before the navigator touches the fragment. Its
                // success and failure callbacks both hide the loading shown above.
                withContext(Dispatchers.Main) {
                    shareLiveAudioItem(it)
                }
            }
        }
    }

    private fun cycleRepeatMode() {
        // The cycle is OFF to ALL to ONE and back to OFF; an unknown mode restarts at ALL.
        val nextMode = when (getCurrentRepeatMode()) {
            REPEAT_MODE_OFF -> REPEAT_MODE_ALL
            REPEAT_MODE_ALL -> REPEAT_MODE_ONE
            REPEAT_MODE_ONE -> REPEAT_MODE_OFF
            else -> REPEAT_MODE_ALL
        }
        // Only the player is changed here; playerData follows when the player reports it through
        // onRepeatModeChanged.
        playbackManager.setRepeatMode(nextMode)
    }

    private fun toggleShuffle() {
        playbackManager.setShuffle(!isShuffleOn())
    }

    private fun togglePlayback() {
        when {
            // Radio and live audio cannot be paused from here; they are stopped and the screen is
            // dismissed. Otherwise a playing item pauses. When needsBuffering is false,
            // ConnectionError is shown; if not, playback is restarted through playbackManager.
            player.getCurrentTimeline().isRadio() || player.getCurrentTimeline().isLiveAudio() -> stopPlayback()
            player.isPlaying() -> player.pause()
            !networkAvailability.needsBuffering() -> emitNoConnection()
            else -> playbackManager.createRestartCommand()
        }
    }

    private fun stopPlayback() {
        player.pause()
        player.stop()
        // A connected cast session is also muted, on top of stopping the local player.
        if (castSessionManager.isConnected) {
            castSessionManager.setMuted(true)
        }
        emitState(PlayerState2.Dismissed)
    }

    private fun seekTo(position: Int) {
        player.seekToItem(position)
    }

    private fun getImageUrls(container: MediaContainer): List<String> =
        container.tracks.map { it.imageUrl ?: "" }

    private fun getCurrentRepeatMode(): Int {
        return player.getRepeatMode()
    }

    private fun isShuffleOn(): Boolean = player.getShuffleModeEnabled()

    private fun isLossless(): Boolean = subscriptionProvider.subscription.canStreamHighQuality()

    fun processEvent(event: PlayerEvent) {
        // The public entry point for the UI. Launching lets callers send without suspending, while
        // the emit waits for the init collector.
        viewModelScope.launch {
            eventChannel.emit(event)
        }
    }

    private fun emitViewEvent(event: ViewEvent) {
        viewModelScope.launch {
            viewEventChannel.emit(event)
        }
    }

    private fun emitState(state: PlayerState2) {
        viewModelScope.launch {
            // Emitting into a StateFlow does not suspend; the launch only moves the update onto
            // viewModelScope.
            stateFlowBacking.emit(state)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Mirrors the registrations in init, so no callback can reach this view model after it is
        // cleared.
        player.removeListener(this)
        retryStateManager.removeRetryListener(retryListener)
        mqaUpdates.removeListener(mqaInfoListener)
        qualityManager.removeListener(qualityListener)
        connectivityMonitor.removeListener(connectionListener)
    }

    // MARK: - Player listener

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        // isPlaying follows playWhenReady, so it is true while playback is requested even if the
        // player is still buffering.
        playerData = playerData.copy(isPlaying = playWhenReady)
        emitState(PlayerState2.PlayerUpdate(playerData))
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?) {
        super.onMediaItemTransition(mediaItem)
        mediaItem?.let { updateFromMedia(it.mediaMetadata) }
    }

    override fun onPlaylistSet(tracks: List<MediaItem>) {
        super.onPlaylistSet(tracks)
        // An empty playlist closes the screen; a non-empty one only refreshes the track list and
        // index.
        if (tracks.isNotEmpty()) {
            updateQueueFromContainer()
        } else {
            emitState(PlayerState2.Dismissed)
        }
    }

    override fun onMediaItemsChanged(mediaItem: MediaItem, reason: Int) {
        super.onMediaItemsChanged(mediaItem, reason)
        updateFromMedia(mediaItem.mediaMetadata)
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        super.onShuffleModeEnabledChanged(shuffleModeEnabled)
        setShuffleMode(shuffleModeEnabled)
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        super.onRepeatModeChanged(repeatMode)
        setRepeatMode(repeatMode)
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        super.onIsLoadingChanged(isLoading)
        // Loading stays shown while a retry is in progress
        if (isLoading || !retryStateManager.isRetrying()) {
            // Example: with a retry running, a report of isLoading false is ignored, while true is
            // always applied.
            playerData = playerData.copy(isLoading = isLoading)
            emitState(PlayerState2.PlayerUpdate(playerData))
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // Any state other than STATE_ENDED clears the ended flag.
        playerData = playerData.copy(isPlaybackEnded = playbackState == STATE_ENDED)
        emitState(PlayerState2.PlayerUpdate(playerData))
    }

    override fun onJsonMetadata(metadata: JSONObject?) {
        super.onJsonMetadata(metadata)
        // Quality is taken from the JSON metadata and overwrites whatever the local setting gave.
        playerData = playerData.copy(
            trackQuality = metadata.platformOf()
        )
        emitState(PlayerState2.PlayerUpdate(playerData))
    }

    private fun setShuffleMode(shuffleModeEnabled: Boolean) {
        playerData = playerData.copy(isShuffleMode = shuffleModeEnabled)
        emitState(PlayerState2.PlayerUpdate(playerData))
    }

    private fun setRepeatMode(repeatMode: Int) {
        playerData = playerData.copy(repeatMode = repeatMode)
        emitState(PlayerState2.PlayerUpdate(playerData))
    }

    private fun onShareSuccess() {
        emitViewEvent(ViewEvent.HideLoading)
    }

    private fun onShareFailure(it: Throwable?) {
        emitViewEvent(ViewEvent.HideLoading)
    }

    /**
     * Both outcomes only hide the loading indicator.
     */
    private fun shareLiveAudioItem(item: LiveStreamEvent) {
        navigator.playItem(
            item, { onShareSuccess() }, { onShareFailure(it) })
    }
}
