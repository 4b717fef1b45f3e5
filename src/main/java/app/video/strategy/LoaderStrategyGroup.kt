package app.video.strategy

import android.os.Bundle
import app.video.source.MediaSourceFactory

/**
 * Picks the loader for the content type of a video player bundle.
 */
fun interface LoaderStrategyGroup {
    fun create(bundle: Bundle): MediaSourceFactory
}
