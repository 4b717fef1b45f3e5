/*
 * Adapts MediaBitmapLoader to ArtworkSource: async loads forward the loader's callback unchanged,
 * while getBitmap returns only an already cached bitmap.
 */
package playback

import android.graphics.Bitmap
import android.net.Uri
import app.playback.notification.ArtworkSource
import app.playback3.MediaBitmapLoader

class ArtworkProvider(private val loader: MediaBitmapLoader) : ArtworkSource {

    override fun loadBitmapAsync(uri: Uri, callback: (Uri, Bitmap?) -> Unit) {
        loader.load(uri) { loadedUri, bitmap -> callback(loadedUri, bitmap) }
    }

    override fun getBitmap(uri: Uri): Bitmap? {
        return loader.getCachedBitmap(uri)
    }
}
