/*
 * Builds the one live-channel MediaItem for the player. Each load fetches a fresh URL from the
 * auth provider and wraps it with fixed branding metadata. It then keeps the result so that
 * currentItem can return it without another fetch. currentItem returns null until a load has
 * finished.
 */
package app.video.load

import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.playback.model.PlaybackItem
import app.playback3.enableNugsTv
import app.playback3.enableVideo
import app.playback3.setDuration
import app.playback3.setVideoQuality
import app.playlist.DelegatingSource
import app.util5.ResourceUris
import app.video.source.MediaSourceFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import net.bravatec.multiband.R

class NugsTvLoader(
    private val context: Context,
    private val authProvider: DelegatingSource,
) : MediaSourceFactory {

    /**
     * Holds the item from the most recent load; each load overwrites it and nothing clears it.
     */
    private var loadedItem: MediaItem? = null

    override suspend fun load(bundle: Bundle): MediaItem {
        val url = authProvider.load().url
        // Only the URI varies between loads. The metadata is fixed, with duration -1 and Sd
        // quality whatever the stream is.
        val mediaMetadata = MediaMetadata.Builder()
            .setTitle(context.getString(R.string.nugs_tv))
            .setArtist(context.getString(R.string.explore_nugs_tv))
            .setArtworkUri(Uri.parse(ResourceUris.getResourceUri(context, R.drawable.ic_logo)))
            .build()
            .enableVideo()
            .enableNugsTv()
            .setDuration(-1)
            .setVideoQuality(PlaybackItem.AudioQuality.Sd)
        return MediaItem.Builder()
            .setUri(url)
            .setMediaMetadata(mediaMetadata)
            .build()
            .apply { loadedItem = this }
    }

    /**
     * The bundle is ignored because this loader has only one item, so every caller gets whatever
     * the last load produced.
     */
    override fun currentItem(bundle: Bundle): MediaItem? = loadedItem
}
