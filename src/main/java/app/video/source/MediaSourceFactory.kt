package app.video.source

import android.os.Bundle
import com.google.android.exoplayer2.MediaItem

/**
 * Loads the media item that a video player bundle (KEY_VIDEO_CONFIG) describes.
 */
interface MediaSourceFactory {

    /** Loads the item afresh. */
    suspend fun load(bundle: Bundle): MediaItem

    /** The item already loaded for this bundle, or null. */
    fun currentItem(bundle: Bundle): MediaItem?
}
