package mediasession

import app.playback.model.PlaybackItem
import app.playback5.MediaPlaybackState
import app.playback5.PlaybackListener
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hands the playback states and items that PlaybackTrackerListener reports on to the playback
 * tracker, which stores them as play records and uploads them. A radio queue switches the tracker
 * to its in-memory mode and any other queue back to its default mode; each switch first finishes
 * the open record with the state from the registered provider.
 */
@Singleton
class MediaSessionManager @Inject constructor(
    private val playbackTracker: PlaybackListener,
) {
    private var stateProvider: SessionStateProvider? = null

    fun registerStateProvider(provider: SessionStateProvider) {
        stateProvider = provider
    }

    fun updatePlaybackState(state: MediaPlaybackState) {
        playbackTracker.onError(state)
    }

    fun updateMetadata(item: PlaybackItem) {
        playbackTracker.onTrackChanged(item)
    }

    fun enableRadioControls() {
        playbackTracker.onPlaybackStarted(stateProvider?.getState())
    }

    fun refresh() {
        playbackTracker.onPlaybackStopped(stateProvider?.getState())
    }

    fun release() {
        stateProvider = null
    }
}
