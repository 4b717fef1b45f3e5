/*
 * Drives a video player screen from UI events and from player and cast callbacks. Events sent
 * through processEvent are collected in init and routed to loading or closing. Media comes from a
 * lazily created source and is handed to the player inside playbackController.detach on the main
 * thread. Load failures and player errors become ErrorEvent effects. The playbackEnded flag,
 * written by playback state changes and read by play-when-ready changes, turns a user's play after
 * the end into a reload from the start.
 */
package net.bravatec.video

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cast.session.CastSessionListener
import app.cast.session.CastSessionManager
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import app.media.MediaComparator
import app.playback.util.ReadyCheck
import app.player.controls.StateRenderer.PlaybackState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.playback.ui.Player
import app.playback.ui.PlayerEventListener
import app.playback4.PlaybackController
import app.video.source.MediaSourceFactory
import app.video.strategy.LoaderStrategyGroup

class VideoPlayerViewModel(
    private val args: Bundle,
    private val player: Player,
    private val mediaComparator: MediaComparator,
    private val playbackController: PlaybackController,
    private val videoSourceFactory: LoaderStrategyGroup,
    private val castManager: CastSessionManager,
    private val networkMonitor: ReadyCheck,
) : ViewModel(), CastSessionListener, PlayerEventListener {

    private val events = MutableSharedFlow<VideoPlayerEvent>()
    private val state = MutableStateFlow<VideoPlayerState>(VideoPlayerState.Initial)
    /**
     * Uses the default SharedFlow settings with no replay, so an effect emitted while nothing
     * collects getEffects is dropped rather than delivered later.
     */
    private val effects = MutableSharedFlow<VideoPlayerEffect>()

    /**
     * True only while the last reported playback state was STATE_ENDED; any other state clears it.
     */
    private var playbackEnded = false

    /**
     * Listeners are registered here and removed in onCleared, so callbacks can arrive only during
     * the ViewModel's lifetime.
     */
    init {
        playbackController.start()
        castManager.addListener(this)
        player.addListener(this)
        events.onEach { event ->
            when (event) {
                is VideoPlayerEvent.LoadData -> loadData(event.savedInstanceState)
                VideoPlayerEvent.CloseVideo -> closeVideo()
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The factory's create(args) runs only on the first getVideoSource call, which is usually made
     * from an IO coroutine.
     */
    private val videoSource = kotlin.lazy { createVideoSource() }

    private fun createVideoSource(): MediaSourceFactory = videoSourceFactory.create(args)

    private fun getVideoSource(): MediaSourceFactory = videoSource.value

    fun getState(): StateFlow<VideoPlayerState> = state
    fun getEffects(): SharedFlow<VideoPlayerEffect> = effects

    fun processEvent(event: VideoPlayerEvent) = viewModelScope.launch { events.emit(event) }

    private fun closeVideo() {
        playbackController.reset()
    }

    private fun loadData(savedInstanceState: Bundle?) = viewModelScope.launch(Dispatchers.IO) {
        // A non-null savedInstanceState skips all loading, so the player keeps whatever item it
        // already has.
        if (savedInstanceState != null) return@launch
        // The item from currentItem is used when present; load is only called when that
        // returns null, and its failure ends the load with an error effect.
        val mediaItem = getVideoSource().currentItem(args) ?: try {
            getVideoSource().load(args)
        } catch (e: Exception) {
            Logger.ErrorReporter.error(e, "Failed to load video details")
            emitInitialState()
            return@launch
        }
        val current = withContext(Dispatchers.Main) { player.getCurrentMediaItem() }
        // If the player already holds the same media, playback is not restarted, so a repeated
        // LoadData leaves it untouched.
        if (mediaComparator.isSameMedia(current, mediaItem)) return@launch
        playMediaFrom(mediaItem, 0L, true)
    }

    private suspend fun playMediaFrom(
        mediaItem: MediaItem,
        playPositionMs: Long,
        playWhenReady: Boolean,
    ) = withContext(Dispatchers.Main) {
        // The player setup runs inside the lambda given to detach, so when it runs is decided by
        // playbackController.
        playbackController.detach(mediaItem) {
            player.setMediaItem(mediaItem)
            player.prepare()
            // A position of exactly 0 calls seekToNextWindow instead of seeking. For example,
            // reload(0, true) takes this branch, while a cast start at 12000 ms calls
            // seekTo(12000).
            if (playPositionMs == 0L) player.seekToNextWindow() else player.seekTo(
                playPositionMs)
            if (playWhenReady) player.play()
        }
    }

    /**
     * Unlike loadData, this always calls load and never uses currentItem.
     */
    private fun reload(playPositionMs: Long, playWhenReady: Boolean) = viewModelScope.launch {
        // The load runs on IO and playMediaFrom then switches to Main, so the player is only
        // touched on the main thread.
        val mediaItem = try {
            withContext(Dispatchers.IO) {
                getVideoSource().load(args)
            }
        } catch (e: Exception) {
            Logger.ErrorReporter.error(e, "Failed to load video details")
            emitInitialState()
            return@launch
        }
        playMediaFrom(mediaItem, playPositionMs, playWhenReady)
    }

    private suspend fun emitInitialState() {
        // Sends Dismissed when networkMonitor reports ready and Loading otherwise.
        if (networkMonitor.isReady)
            effects.emit(VideoPlayerEffect.ErrorEvent(PlaybackState.Dismissed))
        else
            effects.emit(VideoPlayerEffect.ErrorEvent(PlaybackState.Loading))
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        // All three conditions must hold. A user pressing play after the video ended reloads from
        // 0 and plays, while resuming mid-video or a non-user play change does nothing here.
        if (playWhenReady && playbackEnded &&
            reason == com.google.android.exoplayer2.Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST) {
            reload(0, true)
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        playbackEnded = playbackState == com.google.android.exoplayer2.Player.STATE_ENDED
    }

    override fun onSessionStarting() {
        playbackController.bind(player.getCurrentMediaItem())
        // Reloads at the player's current position with playWhenReady true, so playback continues
        // where it was.
        reload(player.getCurrentPosition(), true)
    }

    override fun onSessionActive() {}

    override fun onNetworkReconnected() {
        playbackController.attach(player.getCurrentMediaItem())
        // reload launches its own coroutine, so this outer launch only wraps it. The media resumes
        // at the current position but stays paused.
        viewModelScope.launch {
            reload(player.getCurrentPosition(), false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the controller and unregisters both listeners, undoing the setup done in init.
        playbackController.release()
        castManager.removeListener(this)
        player.removeListener(this)
    }

    override fun onPlayerError(error: PlaybackException?) {
        super.onPlayerError(error)
        // Null errors are ignored; any other error is emitted as a Playback effect carrying the
        // exception.
        if (error == null) return
        viewModelScope.launch { effects.emit(VideoPlayerEffect.ErrorEvent(PlaybackState.Playback(error))) }
    }

    sealed class VideoPlayerEvent {
        data class LoadData(val savedInstanceState: Bundle?) : VideoPlayerEvent()
        data object CloseVideo : VideoPlayerEvent()
    }

    sealed class VideoPlayerState {
        data object Initial : VideoPlayerState()
    }

    sealed class VideoPlayerEffect {
        data class ErrorEvent(val type: PlaybackState) : VideoPlayerEffect()
    }
}
