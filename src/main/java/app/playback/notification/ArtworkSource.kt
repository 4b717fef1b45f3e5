package app.playback.notification

import android.graphics.Bitmap
import android.net.Uri

/**
 * Artwork for the playback notification: a cached bitmap at once, or one loaded later.
 */
interface ArtworkSource {

    fun getBitmap(uri: Uri): Bitmap?

    fun loadBitmapAsync(uri: Uri, callback: (Uri, Bitmap?) -> Unit)
}
