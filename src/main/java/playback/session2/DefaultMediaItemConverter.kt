/*
 * Translates media items between the ExoPlayer and media2 models in both directions. Toward
 * media2, the id, URI, text fields, artwork URI and duration are copied into media2 metadata keys;
 * toward ExoPlayer the same keys are read back into ExoPlayer metadata, with the URI and media id
 * set on the item itself. Clip bounds are mapped between each side's "no bound" markers: ExoPlayer
 * uses 0 for start and Long.MIN_VALUE for end, media2 uses POSITION_UNSET for both.
 */
package playback.session2

import androidx.core.net.toUri
import androidx.media2.common.MediaItem
import androidx.media2.common.MediaMetadata
import app.playback3.getDuration
import com.google.android.exoplayer2.ext.media2.MediaItemConverter

internal class DefaultMediaItemConverter : MediaItemConverter {

    override fun convertToMedia2MediaItem(item: com.google.android.exoplayer2.MediaItem): MediaItem {
        val metadataBuilder = MediaMetadata.Builder()
        metadataBuilder.putString(MediaMetadata.METADATA_KEY_MEDIA_ID, item.mediaId)
        // localConfiguration is null for items built without a URI, in which case no media URI key
        // is written.
        item.localConfiguration?.uri?.run {
            metadataBuilder.putString(MediaMetadata.METADATA_KEY_MEDIA_URI, toString())
        }
        item.mediaMetadata.let {
            it.displayTitle?.run {
                metadataBuilder.putString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE, toString())
            }
            it.title?.run {
                metadataBuilder.putString(MediaMetadata.METADATA_KEY_TITLE, toString())
            }
            it.subtitle?.run {
                metadataBuilder.putString(MediaMetadata.METADATA_KEY_DISPLAY_SUBTITLE, toString())
            }

            it.description?.run {
                metadataBuilder.putString(MediaMetadata.METADATA_KEY_DISPLAY_DESCRIPTION, toString())
            }
            it.artist?.run {
                metadataBuilder.putString(MediaMetadata.METADATA_KEY_ARTIST, toString())
            }


            it.artworkUri?.run {
                metadataBuilder.putString(MediaMetadata.METADATA_KEY_ART_URI, toString())
            }
            // Duration is written whatever getDuration returns; the reverse conversion does not
            // read this key.
            metadataBuilder.putLong(MediaMetadata.METADATA_KEY_DURATION, it.getDuration())
        }
        var startPositionMs = item.clippingConfiguration.startPositionMs
        // A start of 0 means no clipping on the ExoPlayer side, so it maps to media2's unset
        // marker; a start of 5000 ms passes through unchanged.
        if (startPositionMs == 0L) {
            startPositionMs = MediaItem.POSITION_UNSET.toLong()
        }
        var endPositionMs = item.clippingConfiguration.endPositionMs
        // Long.MIN_VALUE is ExoPlayer's end-of-source marker and becomes POSITION_UNSET; any real
        // end time, such as 90000 ms, is kept.
        if (endPositionMs == Long.MIN_VALUE) {
            endPositionMs = MediaItem.POSITION_UNSET.toLong()
        }
        return MediaItem.Builder()
            .setMetadata(
                metadataBuilder
                    .build()
            )
            .setStartPosition(startPositionMs)
            .setEndPosition(endPositionMs)
            .build()
    }


    override fun convertToExoPlayerMediaItem(item: MediaItem): com.google.android.exoplayer2.MediaItem {
        val metadataBuilder = com.google.android.exoplayer2.MediaMetadata.Builder()

        // Only keys present in the media2 metadata are set; absent keys leave the builder's
        // defaults, and null metadata skips the whole block.
        item.metadata?.run {
            getString(MediaMetadata.METADATA_KEY_TITLE)?.run { metadataBuilder.setTitle(this) }
            getString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE)
                ?.run { metadataBuilder.setDisplayTitle(this) }
            getString(MediaMetadata.METADATA_KEY_TITLE)?.run { metadataBuilder.setTitle(this) }
            getString(MediaMetadata.METADATA_KEY_DISPLAY_SUBTITLE)
                ?.run { metadataBuilder.setSubtitle(this) }
            getString(MediaMetadata.METADATA_KEY_DISPLAY_DESCRIPTION)
                ?.run { metadataBuilder.setDescription(this) }
            getString(MediaMetadata.METADATA_KEY_ARTIST)
                ?.run { metadataBuilder.setArtist(this) }
            getString(MediaMetadata.METADATA_KEY_ART_URI)
                ?.run { metadataBuilder.setArtworkUri(this.toUri()) }
        }

        // Inverse of the mapping in convertToMedia2MediaItem: an unset start becomes 0 and an
        // unset end becomes Long.MIN_VALUE, so an unclipped item stays unclipped after a round
        // trip.
        var startPositionMs = item.startPosition
        if (startPositionMs == MediaItem.POSITION_UNSET.toLong()) {
            startPositionMs = 0
        }
        var endPositionMs: Long = item.getEndPosition()
        if (endPositionMs == MediaItem.POSITION_UNSET.toLong()) {
            endPositionMs = Long.MIN_VALUE
        }
        // Without metadata the item gets an empty media id and no URI.
        return com.google.android.exoplayer2.MediaItem.Builder()
            .setMediaId(item.metadata?.mediaId ?: "")
            .setUri(item.metadata?.getString(MediaMetadata.METADATA_KEY_MEDIA_URI))
            .setMediaMetadata(metadataBuilder.build())
            .setClippingConfiguration(
                com.google.android.exoplayer2.MediaItem.ClippingConfiguration.Builder().setStartPositionMs(startPositionMs)
                    .setEndPositionMs(endPositionMs).build()
            ).build()
    }

}
