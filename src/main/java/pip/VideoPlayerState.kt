/*
 * Holds one immutable snapshot of the video player's status: playback and buffering flags, display
 * text, artwork, audio quality, the chapter list and which controls are currently allowed.
 */
package pip

import android.net.Uri
import app.playback.model.PlaybackItem.AudioQuality
import video.player2.VideoChapter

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
     * True only for two or more chapters. A single chapter gives false, even though
     * buildRemoteActions shows chapter buttons for any non-empty list.
     */
    fun hasMultipleChapters(): Boolean =
        this.chapters.size > 1

    // The fields under the names the player overlay (app.video.error.DefaultPlayerViewStrategy) reads.
    val isBufferingValue get() = isBuffering
    /**
     * Like the one above, each getter from here on returns its property unchanged. chapterName has
     * no such getter.
     */
    val shouldPlayWhenReadyValue get() = shouldPlayWhenReady
    val artistNameValue get() = artistName
    val subtitleValue get() = subtitle
    val artworkUriValue get() = artworkUri
    val qualityValue get() = quality
    val chaptersValue get() = chapters
    val isCanSkipToPreviousChapterValue get() = canSkipToPreviousChapter
    val isCanSkipToNextChapterValue get() = canSkipToNextChapter
    val isCanRewindValue get() = canRewind
    val isCanFastForwardValue get() = canFastForward
    val isCanEnterPictureInPictureValue get() = canEnterPictureInPicture
    val isCanStartCastValue get() = canStartCast
    val isLiveValue get() = isLive
    val isCanGoLiveValue get() = canGoLive
    val isLandscapeValue get() = isLandscape
}
