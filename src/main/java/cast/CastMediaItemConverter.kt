/*
 * Converts between ExoPlayer MediaItems and Cast MediaQueueItems for the ExoPlayer Cast extension.
 * Outbound, toMediaQueueItem copies text metadata and artwork and stores the queue container type
 * as an enum ordinal. It attaches the injected MediaJsonMapper's JSON to both the MediaInfo and
 * the queue item. Its content id is the stream URL for radio, video and live audio, and the item's
 * UUID otherwise. Inbound, toMediaItem rebuilds metadata from the Cast fields and reads the
 * ordinal back, so both directions depend on QueueItemType keeping its constant order.
 */
package cast

import castutil.MediaJsonMapper
import app.playback.util.getUuid
import app.playback3.getContainerType
import app.playback3.isLiveAudio
import app.playback3.isLiveWebcast
import app.playback3.isNugsTv
import app.playback3.isRadio
import app.playback3.isVideo
import app.playback3.isWebcast
import app.playback3.setContainerType
import queue.QueueItemType
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.ext.cast.MediaItemConverter
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata as CastMediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.common.images.WebImage
import org.json.JSONObject

class CastMediaItemConverter(
    private val customDataProvider: MediaJsonMapper,
) : MediaItemConverter {

    companion object {
        /**
         * Width and height passed to each artwork WebImage.
         */
        private const val IMAGE_SIZE = 200
        /**
         * Passed to setPreloadTime on every queue item this converter builds.
         */
        private const val PLAYBACK_RATE = 10.0
    }

    override fun toMediaQueueItem(mediaItem: MediaItem): MediaQueueItem {
        val metadata = mediaItem.mediaMetadata
        val castMetadata = CastMediaMetadata(metadata.metadataType())
        metadata.title?.let { castMetadata.putString(CastMediaMetadata.KEY_TITLE, it.toString()) }
        // Written after the title under the same key, so displayTitle replaces title whenever both
        // are set.
        metadata.displayTitle?.let { castMetadata.putString(CastMediaMetadata.KEY_TITLE, it.toString()) }
        metadata.subtitle?.let { castMetadata.putString(CastMediaMetadata.KEY_SUBTITLE, it.toString()) }
        metadata.artist?.let { castMetadata.putString(CastMediaMetadata.KEY_ARTIST, it.toString()) }
        metadata.albumTitle?.let { castMetadata.putString(CastMediaMetadata.KEY_ALBUM_TITLE, it.toString()) }
        metadata.albumArtist?.let { castMetadata.putString(CastMediaMetadata.KEY_ALBUM_ARTIST, it.toString()) }
        metadata.composer?.let { castMetadata.putString(CastMediaMetadata.KEY_COMPOSER, it.toString()) }
        val containerType = metadata.getContainerType().ordinal
        // The ordinal, not the name, is sent; toMediaItem turns it back with
        // QueueItemType.values()[index], so reordering or inserting enum constants changes what
        // already-queued items decode to.
        castMetadata.putInt("containerType", containerType)

        val artworkUri = metadata.artworkUri
        if (artworkUri != null) {
            castMetadata.addImage(WebImage(artworkUri, IMAGE_SIZE, IMAGE_SIZE))
            castMetadata.addImage(WebImage(artworkUri, IMAGE_SIZE, IMAGE_SIZE))
        }

        // With DefaultCastCustomDataProvider this is null for radio, live audio and empty
        // containers, and then no custom data is set on either builder below.
        val customData: JSONObject? = customDataProvider.toJson(mediaItem)

        // Same four checks as streamType() in CastMediaExtensionsKt; any one of them makes the
        // stream live.
        val streamType =
            if (metadata.getContainerType() == QueueItemType.RADIO || metadata.isLiveWebcast() || metadata.isNugsTv() || metadata.isLiveAudio())
                MediaInfo.STREAM_TYPE_LIVE
            else
                MediaInfo.STREAM_TYPE_BUFFERED

        // Matches mediaUrlOf(): only radio, video and live audio items expose their local URI, and
        // every other item gets null here.
        val url = if (metadata.isRadio() || metadata.isVideo() || metadata.isLiveAudio()) mediaItem.localConfiguration?.uri?.toString() else null

        // The content id falls back to the UUID when there is no URL or no local configuration;
        // for example an album track is sent by UUID and no content URL is set.
        val data = url ?: mediaItem.getUuid()

        val mediaInfoBuilder = MediaInfo.Builder(data)
            .setStreamType(streamType)
            .setContentType(
                when {
                    metadata.isWebcast() -> MimeTypes.VIDEO_MP4
                    metadata.isVideo() -> MimeTypes.APPLICATION_M3U8
                    else -> MimeTypes.AUDIO_UNKNOWN
                }
            )
            .setMetadata(castMetadata)
        customData?.let { mediaInfoBuilder.setCustomData(it) }
        url?.let { mediaInfoBuilder.setContentUrl(url) }
        val mediaInfo = mediaInfoBuilder.build()

        val queueItemBuilder = MediaQueueItem.Builder(mediaInfo)
            .setPreloadTime(PLAYBACK_RATE)
        customData?.let { queueItemBuilder.setCustomData(it) }
        return queueItemBuilder
            .setAutoplay(true)
            .build()
    }

    override fun toMediaItem(mediaQueueItem: MediaQueueItem): MediaItem {
        val metadataBuilder = MediaMetadata.Builder()
        // Each field is copied only when the Cast metadata holds it; with no media or no metadata
        // the builder stays empty.
        mediaQueueItem.media?.metadata?.let { castMetadata ->
            castMetadata.getString(CastMediaMetadata.KEY_TITLE)?.let { metadataBuilder.setTitle(it) }
            // KEY_TITLE feeds both title and displayTitle, since toMediaQueueItem stores only one
            // of them under that key.
            castMetadata.getString(CastMediaMetadata.KEY_TITLE)?.let { metadataBuilder.setDisplayTitle(it) }
            castMetadata.getString(CastMediaMetadata.KEY_SUBTITLE)?.let { metadataBuilder.setSubtitle(it) }
            castMetadata.getString(CastMediaMetadata.KEY_ARTIST)?.let { metadataBuilder.setArtist(it) }
            castMetadata.getString(CastMediaMetadata.KEY_ALBUM_ARTIST)?.let { metadataBuilder.setAlbumArtist(it) }
            castMetadata.getString(CastMediaMetadata.KEY_ALBUM_TITLE)?.let { metadataBuilder.setAlbumTitle(it) }
            castMetadata.getString(CastMediaMetadata.KEY_COMPOSER)?.let { metadataBuilder.setComposer(it) }
            // Only the first image becomes the artwork.
            castMetadata.images.firstOrNull()?.let { metadataBuilder.setArtworkUri(it.url) }
        }
        val containerTypeValue =
            mediaQueueItem.media?.metadata?.getInt("containerType") ?: 0
        val containerType = QueueItemType.values()[containerTypeValue]
        val metadata = metadataBuilder
            .build()
            .setContainerType(containerType)
        return MediaItem.Builder()
            .setMediaId(mediaQueueItem.itemId.toString())
            .setMediaMetadata(metadata)
            .setMimeType(MimeTypes.AUDIO_UNKNOWN)
            .build()
    }
}
