/*
 * Keeps one mini player UI snapshot (uiState) in step with the player, the retry state, MQA info
 * and audio quality, and turns UI events into playback commands. Property initializers run in
 * textual order: the container copy is taken first, the initial state is built from it and the
 * current metadata, then init starts collecting events and registers the listeners. Every callback
 * after that copies uiState with the changed fields and publishes it as a new Ready state.
 * One-shot ScrollToCurrent effects go out on a separate flow, and onCleared removes each listener
 * that init added.
 */
package app.playback.track

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cast.session.CastSessionManager
import app.playback.queue2.RetryStateManager
import app.playback.ui.Player
import app.playback.ui.PlayerEventListener
import app.playback3.DefaultMqaUpdatesListener
import app.playback3.NavigationAvailability
import app.playback3.isLiveAudio
import app.playback3.isRadio
import app.util5.MetadataKeys
import app.util5.formatDate
import app.util5.formatVenueDate
import app.util5.joinToLocation as join
import cast.platformOf
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player.PositionInfo
import com.google.android.exoplayer2.Player.STATE_ENDED
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.bravatec.livephish.player.MediaContainer
import org.json.JSONObject
import playback.wrapper.ActiveContainerProvider
import playback.wrapper.PlaybackManagerWrapper
import player.mqa.MqaInfo
import player.mqa.MqaInfoListener
import quality.AudioQuality
import quality.QualityListener
import quality.QualityManager

class MiniPlayerViewModel(
    private val player: Player,
    private val controls: PlaybackManagerWrapper,
    private val containerProvider: ActiveContainerProvider,
    private val queueState: NavigationAvailability,
    private val nowPlayingSource: DefaultMqaUpdatesListener,
    private val settings: CastSessionManager,
    private val trackList: RetryStateManager,
    private val audioQuality: QualityManager,
) : ViewModel(),
    PlayerEventListener {

    /**
     * Has no replay or buffer, so processEvent's emit waits for the collector started in init;
     * events emitted before that collector subscribes are dropped.
     */
    private val eventChannel = MutableSharedFlow<MiniPlayerEvent>()
    /**
     * Ready is not a data class, so each emitted Ready is a distinct value and is not skipped as
     * equal to the previous one.
     */
    private val stateFlow = MutableStateFlow<MiniPlayerState>(MiniPlayerState.Empty)
    /**
     * Has no replay, so an effect emitted while the UI is not collecting is lost.
     */
    private val effectChannel = MutableSharedFlow<MiniPlayerEffect>()
    /**
     * Must stay declared above uiState because createInitialState reads it during construction.
     */
    private var mediaContainer: MediaContainer? = containerProvider.getCurrentContainer()?.copy()

    /**
     * Building this value also publishes the first Ready state.
     */
    private var uiState: MiniPlayerData = createInitialState()

    /** Exposes the UI state. */
    fun getStateFlowPublic(): StateFlow<MiniPlayerState> = stateFlow

    /** Publicly expose the one-shot side effect flow for UI. */
    fun getEffectFlowPublic(): SharedFlow<MiniPlayerEffect> = effectChannel

    /**
     * Retry state drives the loading flag directly through setBuffering.
     */
    private val queueListener =
        RetryStateManager.RetryStateListener { setBuffering(it) }

    private val sourceListener =
        MqaInfoListener { updateOutput(it) }

    /**
     * Declared before the init block, so it is already non-null when init registers it.
     */
    private val qualityListener =
        object : QualityListener {
            override fun onQualityChanged(quality: AudioQuality) {
                super.onQualityChanged(quality)
                // isSonyPlaying is true only for SONY360 when the cast settings report no volume
                // control.
                uiState =
                    uiState.copy(
                        audioQualityType = quality.toMetadataQuality(),
                        isSonyPlaying = quality == AudioQuality.SONY360 && !settings.hasVolumeControl
                    )
                emitState(MiniPlayerState.Ready(uiState))
            }

            override fun onQualityApplied(quality: AudioQuality) {
                super.onQualityApplied(quality)
            }
        }

    init {
        // The events are handled one at a time on viewModelScope, in the order they were emitted.
        eventChannel
            .onEach { event ->
                when (event) {
                    MiniPlayerEvent.Play -> togglePlay()
                    MiniPlayerEvent.Next -> skipNext()
                    MiniPlayerEvent.Stop -> stopPlayback()
                    MiniPlayerEvent.Idle -> Unit
                    is MiniPlayerEvent.TrackSwipe -> handleTrackSwipe(event)
                }
            }.launchIn(viewModelScope)

        player.addListener(this)
        trackList.addRetryListener(queueListener)
        nowPlayingSource.addListener(sourceListener)
        audioQuality.addListener(qualityListener)
    }

    private fun createInitialState(): MiniPlayerData {
        val currentContainer = mediaContainer
        // While casting, quality comes from the cast session info rather than the local quality
        // manager.
        val quality =
            if (settings.isCastAvailable) {
                settings.sessionInfo.platformOf()
            } else {
                audioQuality.playbackQuality.toMetadataQuality()
            }
        val metadata = player.getCurrentTimeline()

        // Live audio and radio metadata give a single item, even if a container exists. Otherwise
        // the container's tracks are used, or an empty list when there is none.
        val tracks =
            when {
                metadata.isLiveAudio() ->
                    listOf(metadata.trackItemFor())
                metadata.isRadio() ->
                    listOf(metadata.summaryItemFor())
                currentContainer != null -> currentContainer.buildTracks()
                else -> emptyList()
            }

        return MiniPlayerData(
            miniPlayerTrackDataList = tracks,
            isLoading = player.isBuffering() || trackList.isRetrying() || tracks.isEmpty(),
            isPlaying = player.isPlaying(),
            isRadio = metadata.isRadio(),
            audioQualityType = quality,
            mqaInfo = nowPlayingSource.lastUpdate,
            imageUrl = metadata.artworkUri.toString(),
            index = player.getPlayerItemIndex(),
            isSonyPlaying = quality == MetadataKeys.AudioQuality.SONY360 && !settings.hasVolumeControl,
            isLiveAudio = metadata.isLiveAudio(),
            repeatMode = player.getRepeatMode(),
            isPlaybackEnded = player.isEnded()
        ).also { emitState(MiniPlayerState.Ready(it)) }
    }

    /**
     * The mapping is exhaustive over AudioQuality. REGULAR maps to LOW, and the other values map
     * to names that match.
     */
    private fun AudioQuality.toMetadataQuality(): MetadataKeys.AudioQuality =
        when (this) {
            AudioQuality.REGULAR -> MetadataKeys.AudioQuality.LOW
            AudioQuality.HIFI -> MetadataKeys.AudioQuality.HIFI
            AudioQuality.MQA -> MetadataKeys.AudioQuality.MQA
            AudioQuality.SONY360 -> MetadataKeys.AudioQuality.SONY360
        }

    private fun MediaContainer.buildTracks(): List<MiniPlayerTrackData> =
        tracks.map { track ->
            track.run {
                // A track with a venue uses formatVenueDate, and a track without one uses
                // formatDate.
                val dateText =
                    if (venueName.isNullOrBlank()) {
                        performanceDate.formatDate()
                    } else {
                        performanceDate.formatVenueDate()
                    }
                val trackTitle =
                    if (this@buildTracks.isLiveAudio) {
                        artistName.orEmpty()
                    } else {
                        title.orEmpty()
                    }
                // For a live container, the subtitle is taken from the player's current metadata
                // and not from the track. Without a venue, it is artist, date and container title.
                // With a venue, it is artist, date, city and state, all combined by join.
                val subtitleParts =
                    when {
                        this@buildTracks.isLiveAudio ->
                            listOf(player.getCurrentTimeline().subtitle?.toString() ?: "")
                        venueName.isNullOrBlank() ->
                            listOf(artistName, dateText, containerTitle)
                        else ->
                            listOf(artistName, dateText, venueCity, venueState)
                    }
                MiniPlayerTrackData(trackTitle, subtitleParts.join())
            }
        }

    /**
     * Launching the coroutine keeps callers from suspending. The work itself runs later in the
     * collector started in init.
     */
    fun processEvent(event: MiniPlayerEvent) {
        viewModelScope.launch { eventChannel.emit(event) }
    }

    sealed class MiniPlayerState {
        object Empty : MiniPlayerState()
        class Ready(val state: MiniPlayerData) : MiniPlayerState()
    }

    sealed class MiniPlayerEvent {
        object Play : MiniPlayerEvent()
        object Next : MiniPlayerEvent()
        object Stop : MiniPlayerEvent()
        object Idle : MiniPlayerEvent()
        data class TrackSwipe(val newIndex: Int) : MiniPlayerEvent()
    }


    /**
     * The state passed in is already an immutable copy, so later changes to uiState do not alter
     * what was emitted.
     */
    private fun emitState(state: MiniPlayerState) {
        viewModelScope.launch { stateFlow.emit(state) }
    }

    sealed class MiniPlayerEffect {
        object ScrollToCurrent : MiniPlayerEffect()
    }


    private fun stopPlayback() {
        player.pause()
        player.stop()
    }

    private fun skipNext() {
        // hasNextTrack is read before the skip command is issued, so the check reflects the queue
        // as it was before the skip.
        val force = !queueState.hasNextTrack()
        controls.createSkipNextCommand()
        // When there was no next track, playback pauses and the UI is asked to scroll back to the
        // current item.
        if (force) {
            player.pause()
            viewModelScope.launch { effectChannel.emit(MiniPlayerEffect.ScrollToCurrent) }
        }
    }

    private fun skipPrevious() {
        // Mirrors skipNext for the backward direction. Swipes are its only caller here.
        val force = !queueState.hasPreviousTrack()
        controls.createSkipPreviousCommand()
        if (force) {
            player.pause()
            viewModelScope.launch { effectChannel.emit(MiniPlayerEffect.ScrollToCurrent) }
        }
    }

    private fun handleTrackSwipe(event: MiniPlayerEvent.TrackSwipe) {
        val newIndex = event.newIndex
        val current = player.getPlayerItemIndex()
        // Moves at most one step, whatever the distance. For example, a swipe from index 2 to 5
        // causes a single skipNext, and an equal index does nothing.
        when {
            current < newIndex -> skipNext()
            current > newIndex -> skipPrevious()
        }
    }

    private fun togglePlay() {
        // There are three cases. If playing, it pauses. If not playing and the queue does not need
        // buffering, it only asks the UI to scroll to the current item. Otherwise it issues a
        // restart command.
        if (player.isPlaying()) {
            player.pause()
        } else if (!queueState.needsBuffering()) {
            viewModelScope.launch {
                effectChannel.emit(MiniPlayerEffect.ScrollToCurrent)
            }
        } else {
            controls.createRestartCommand()
        }
    }

    private fun setBuffering(buffering: Boolean) {
        uiState =
            uiState.copy(
                isLoading = buffering
            )
        emitState(MiniPlayerState.Ready(uiState))
    }

    private fun refreshTracks() {
        // mediaContainer is updated even when it becomes null. In that case the early return
        // leaves the list and index unchanged.
        mediaContainer = containerProvider.getCurrentContainer()
        val current = containerProvider.getCurrentContainer() ?: return
        uiState =
            uiState.copy(
                miniPlayerTrackDataList = current.buildTracks(),
                index = player.getPlayerItemIndex()
            )
        emitState(MiniPlayerState.Ready(uiState))
    }

    private fun updateOutput(info: MqaInfo) {
        uiState =
            uiState.copy(
                mqaInfo = info,
            )
        emitState(MiniPlayerState.Ready(uiState))
    }

    /**
     * Removes the same four listeners that init registered, so nothing calls back into a cleared
     * model.
     */
    override fun onCleared() {
        super.onCleared()
        player.removeListener(this)
        trackList.removeRetryListener(queueListener)
        nowPlayingSource.removeListener(sourceListener)
        audioQuality.removeListener(qualityListener)
    }

    private fun updateFromTrack(metadata: MediaMetadata) {
        uiState =
            when {
                metadata.isLiveAudio() -> metadata.stateForTrack()
                metadata.isRadio() -> metadata.stateForPlaylist()
                else -> metadata.stateWithoutTrack()
            }
        emitState(MiniPlayerState.Ready(uiState))
    }

    /**
     * The title is the track number. The subtitle is title plus ", " plus subtitle, or only the
     * subtitle when the title is empty. For example, title "A" and subtitle "B" give "A, B".
     */
    private fun MediaMetadata.summaryItemFor(): MiniPlayerTrackData =
        MiniPlayerTrackData(
            title = "${this.trackNumber}",
            subtitle = "${title?.toString().orEmpty().takeIf { it.isNotEmpty() }
                ?.plus(", ") ?: ""}${this.subtitle ?: ""}"
        )

    private fun MediaMetadata.trackItemFor(): MiniPlayerTrackData =
        MiniPlayerTrackData(
            title = title?.toString().orEmpty(),
            subtitle = subtitle?.toString().orEmpty()
        )

    /**
     * Forces LOW quality and clears isSonyPlaying, whatever quality was set before.
     */
    private fun MediaMetadata.stateForTrack(): MiniPlayerData =
        uiState.copy(
            miniPlayerTrackDataList = listOf(trackItemFor()),
            isLiveAudio = true,
            isRadio = false,
            audioQualityType = MetadataKeys.AudioQuality.LOW,
            imageUrl = artworkUri.toString(),
            isSonyPlaying = false,
            index = 0
        )

    private fun MediaMetadata.stateForPlaylist(): MiniPlayerData =
        uiState.copy(
            miniPlayerTrackDataList = listOf(summaryItemFor()),
            isRadio = true,
            isLiveAudio = false,
            audioQualityType = MetadataKeys.AudioQuality.LOW,
            imageUrl = artworkUri.toString(),
            index = 0,
            isSonyPlaying = false
        )

    private fun MediaMetadata.stateWithoutTrack(): MiniPlayerData {
        return uiState.copy(
            isLiveAudio = false,
            isRadio = false,
            audioQualityType = MetadataKeys.AudioQuality.UNKNOWN,
            imageUrl = artworkUri.toString(),
            index = player.getPlayerItemIndex()
        )
    }

    /**
     * isPlaybackEnded is true only in STATE_ENDED. Any other state clears it.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        val ended = playbackState == STATE_ENDED
        uiState = uiState.copy(isPlaybackEnded = ended)
        emitState(MiniPlayerState.Ready(uiState))
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        super.onRepeatModeChanged(repeatMode)
        uiState =
            uiState.copy(
                repeatMode = repeatMode
            )
        emitState(MiniPlayerState.Ready(uiState))
    }

    /**
     * A false value is ignored while a retry is in progress, so the loading indicator stays on. A
     * true value is always applied.
     */
    override fun onIsLoadingChanged(isPlaying: Boolean) {
        super.onIsLoadingChanged(isPlaying)
        if (!isPlaying) {
            if (trackList.isRetrying()) {
                return
            }
        }
        uiState = uiState.copy(isLoading = isPlaying)
        emitState(MiniPlayerState.Ready(uiState))
    }

    override fun onJsonMetadata(jsonObject: JSONObject?) {
        super.onJsonMetadata(jsonObject)
        // Quality here comes from the JSON metadata and replaces whatever value was set before.
        uiState = uiState.copy(audioQualityType = jsonObject.platformOf())
        emitState(MiniPlayerState.Ready(uiState))
    }

    override fun onPlaylistItemsChanged(
        previousItems: List<MediaItem>,
        currentItems: List<MediaItem>,
    ) {
        super.onPlaylistItemsChanged(previousItems, currentItems)
    }

    override fun onEvents() {
        super.onEvents()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        super.onShuffleModeEnabledChanged(shuffleModeEnabled)
    }

    override fun onSeekProcessed() {
        super.onSeekProcessed()
    }

    /**
     * A new playlist rebuilds the track list from the active container.
     */
    override fun onPlaylistSet(newPlaylist: List<MediaItem>) {
        super.onPlaylistSet(newPlaylist)
        refreshTracks()
    }

    override fun onPlaybackParametersChanged(playbackParameters: Format) {
        super.onPlaybackParametersChanged(playbackParameters)
    }

    override fun onPlayerError(error: PlaybackException?) {
        super.onPlayerError(error)
    }

    override fun onPlayWhenReadyChanged(
        b: Boolean,
        reason: Int,
    ) {
        super.onPlayWhenReadyChanged(b, reason)
        // isPlaying follows the play-when-ready flag and not the player's actual playing state.
        uiState = uiState.copy(isPlaying = b)
        emitState(MiniPlayerState.Ready(uiState))
    }

    override fun onMediaItemsChanged(
        mediaItem: MediaItem,
        position: Int,
    ) {
        super.onMediaItemsChanged(mediaItem, position)
        updateFromTrack(mediaItem.mediaMetadata)
    }

    /**
     * A transition with a null item or null metadata leaves the state unchanged.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?) {
        super.onMediaItemTransition(mediaItem)
        mediaItem?.mediaMetadata?.let {
            updateFromTrack(it)
        }
    }

    override fun onPlaybackReady() {
        super.onPlaybackReady()
    }

    override fun onPositionDiscontinuity(
        oldPosition: PositionInfo,
        newPosition: PositionInfo,
        reason: Int,
    ) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
    }
}
