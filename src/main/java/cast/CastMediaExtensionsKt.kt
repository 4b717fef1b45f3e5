/*
 * Derives Cast-facing attributes from ExoPlayer media metadata: a content MIME type, a URL only
 * for direct-stream kinds, the Cast metadata type, live versus buffered stream type, and whether
 * an item carries playable content. CastMediaItemConverter applies the same rules inline.
 */
package cast

import app.playback3.getContainerType
import app.playback3.isLiveAudio
import app.playback3.isLiveWebcast
import app.playback3.isNugsTv
import app.playback3.isRadio
import app.playback3.isVideo
import app.playback3.isWebcast
import queue.QueueItemType
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata as CastMediaMetadata

/**
 * Webcast is tested before video, so metadata flagged as both gets VIDEO_MP4 rather than HLS.
 */
fun MediaMetadata.mimeTypeOf() = when {
    isWebcast() -> MimeTypes.VIDEO_MP4
    isVideo() -> MimeTypes.APPLICATION_M3U8
    else -> MimeTypes.AUDIO_UNKNOWN
}

fun MediaItem.mediaUrlOf() =
    if (mediaMetadata.isRadio() || mediaMetadata.isVideo() || mediaMetadata.isLiveAudio())
        localConfiguration?.uri?.toString()
    else null

fun MediaMetadata.metadataType() = if (isVideo()) CastMediaMetadata.MEDIA_TYPE_MOVIE else CastMediaMetadata.MEDIA_TYPE_MUSIC_TRACK

fun MediaMetadata.streamType() =
    if (getContainerType() == QueueItemType.RADIO || isNugsTv() || isLiveWebcast() || isLiveAudio())
        MediaInfo.STREAM_TYPE_LIVE
    else
        MediaInfo.STREAM_TYPE_BUFFERED


/**
 * Radio and empty containers count as playable only when the item is also video or live audio.
 */
fun MediaMetadata.hasPlayableContent() =
    isVideo() || isLiveAudio() || (getContainerType() != QueueItemType.RADIO && getContainerType() != QueueItemType.EMPTY)
