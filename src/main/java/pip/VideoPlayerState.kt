package pip

import android.net.Uri
import app.playback.model.PlaybackItem.AudioQuality
import video.player2.VideoChapter

/**
 * Immutable snapshot of the player; use copy() to change a field.
 */
data class VideoPlayerState(
    val isBuffering: Boolean,
    val shouldPlayWhenReady: Boolean,
    val artistName: String?,
    val subtitle: String?,
    val chapterName: String?,
    val artworkUri: Uri?,
    val quality: AudioQuality,
    val chapters: List<VideoChapter>,
    val canSkipToPreviousChapter: Boolean,
    val canSkipToNextChapter: Boolean,
    val canRewind: Boolean,
    val canFastForward: Boolean,
    val canEnterPictureInPicture: Boolean,
    val canStartCast: Boolean,
    val isLive: Boolean,
    val canGoLive: Boolean,
    val isLandscape: Boolean
) {
    /**
     * Needs two or more chapters; one chapter still gets skip buttons in buildRemoteActions.
     */
    fun hasMultipleChapters(): Boolean =
        this.chapters.size > 1
}
