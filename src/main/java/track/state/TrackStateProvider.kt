/*
 * Works out the TrackState of a list row by comparing its ids and position with the player's
 * current media item, then reading the playback status. getCurrentTrackState maps the player to a
 * state. The playlist, release and older getTrackState checks return None on any mismatch and
 * otherwise delegate to it. The OnMain variants run the same check on the main dispatcher.
 */
package track.state

import androidx.annotation.MainThread as ActivityAnnotation
import androidx.annotation.MainThread
import javax.inject.Inject
import app.playback.queue2.RetryStateManager
import app.playback.ui.Player
import app.playback3.getItemId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import track.state.TrackState.Loading
import track.state.TrackState.None
import track.state.TrackState.Paused
import track.state.TrackState.Playing

class TrackStateProvider @Inject constructor(
    private val playbackService: Player,
    private val settings: RetryStateManager
) {

    @ActivityAnnotation
    fun getCurrentTrackState(): TrackState = when {
        playbackService.isCurrentMediaItemDynamic() -> Playing
        playbackService.isBuffering() || settings.isRetrying() -> Loading
        playbackService.isPlaying().not() -> Paused
        else -> None
    }

    @ActivityAnnotation
    fun getPlaylistTrackState(
        mediaId: String,
        itemId: String,
        qIndex: Int,
        allowItemId: Boolean
    ): TrackState {
        val currentItem = playbackService.getCurrentMediaItem()
        return when {
            // When allowItemId is set, only the item id taken from currentItem.mediaMetadata decides; mediaId
            // and qIndex are ignored.
            allowItemId && currentItem.mediaMetadata.getItemId() == itemId -> getCurrentTrackState()
            allowItemId && currentItem.mediaMetadata.getItemId() != itemId -> None // must be same playlist!!
            mediaId != currentItem.mediaId -> None // must be same track!!
            // qIndex is the number of times mediaId occurs before the player's index. Example:
            // with items [a, b, a, c], player index 2 and current item a, the sublist [a, b] holds
            // one a, so only qIndex 1 matches.
            playbackService.getMediaItems().subList(0, playbackService.getPlayerItemIndex())
                .count { it.mediaId == mediaId } != qIndex -> None
            else -> getCurrentTrackState()
        }
    }

    @ActivityAnnotation
    fun getReleaseTrackState(mediaId: String, ) =
        when {
            playbackService.getCurrentMediaItem().mediaId != mediaId -> None
            else -> getCurrentTrackState()
        }

    @MainThread
    suspend fun getReleaseTrackStateOnMain(mediaId: String) = withContext(Dispatchers.Main) {
        getReleaseTrackState(mediaId)
    }

    @Deprecated("This has become unnecessary complex." +
            "Use individual ones like getCurrentTrackState, getPlaylistTrackState " +
            "& getReleaseTrackState." +
            "This one is left for LP only")
    @ActivityAnnotation
    fun getTrackState(
        mediaId: String?,
        qIndex: Int,
        useGMax: Boolean = false,
        checkCurrent: Boolean = true
    ) : TrackState {
        val currentItem = playbackService.getCurrentMediaItem()
        val currentId = currentItem.mediaMetadata.getItemId()
        // Shortcut for when the current item's metadata item id differs from its media id and
        // equals the requested id: the id and index checks below are skipped.
        if(checkCurrent && currentId != currentItem.mediaId && currentId == mediaId) return getCurrentTrackState()
        return when {
            mediaId != currentItem.mediaId -> None
            // A qIndex of -1 skips the position check; otherwise useGMax picks the player item
            // index over the current media item index.
            qIndex != -1 && qIndex != (if(useGMax) playbackService.getPlayerItemIndex() else playbackService.getCurrentMediaItemIndex()) -> None
            else -> getCurrentTrackState()
        }
    }

    @Deprecated("This has become unnecessary complex." +
            "Use individual ones like getCurrentTrackState, getPlaylistTrackState " +
            "& getReleaseTrackState." +
            "This one is left for LP only")
    @MainThread
    suspend fun getTrackStateOnMain(
        mediaId: String?,
        qIndex: Int,
        useGMax: Boolean = false,
        checkCurrent: Boolean = true
    ) = withContext(Dispatchers.Main) {
        getTrackState(mediaId, qIndex, useGMax, checkCurrent)
    }
}
