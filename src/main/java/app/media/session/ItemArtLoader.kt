/*
 * Loads a bitmap for a URL through a success callback, and tells whether an item's art can load.
 */
package app.media.session

import android.graphics.Bitmap
import com.google.android.exoplayer2.MediaItem

interface ItemArtLoader {
    fun loadArt(url: String, onSuccess: (Bitmap) -> Unit)

    fun canLoadArt(item: MediaItem): Boolean
}
