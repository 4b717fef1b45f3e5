/*
 * When the player's current media2 item changes, reads an art URL from that item's metadata, asks
 * the art loader for a bitmap, and rewrites the metadata once the bitmap arrives. The rewrite
 * clears the art URI, puts the bitmap in its place, and saves the URL under a fallback key, so a
 * later change to the same item can still find the URL.
 */
package app.media.session

import android.annotation.SuppressLint
import android.graphics.Bitmap
import androidx.media2.common.MediaItem
import androidx.media2.common.MediaMetadata
import androidx.media2.common.SessionPlayer

class ArtFallbackPlayerCallback(private val artLoader: ItemArtLoader) : SessionPlayer.PlayerCallback() {
    @SuppressLint("WrongConstant")
    override fun onCurrentMediaItemChanged(player: SessionPlayer, item: MediaItem?) {
        super.onCurrentMediaItemChanged(player, item)
        val current = item ?: return
        val meta = current.metadata
        // Prefers the standard art URI; once applyFallbackArt has cleared it, the URL saved under
        // the fallback key is used, and with neither present nothing is loaded.
        val imgUrl = meta?.getString("android.media.metadata.ART_URI") ?: current.metadata
            ?.getString(FALLBACK_ART_URL_KEY) ?: return
        artLoader.loadArt(imgUrl) { applyFallbackArt(current, imgUrl, it) }
    }

    companion object {
        private const val FALLBACK_ART_URL_KEY = "KEY_FALLBACK_ART_URL"

        // Replaces the art URI with the loaded bitmap and keeps the URL under the fallback key
        private fun applyFallbackArt(item: MediaItem, artUrl: String, bitmap: Bitmap) {
            // Returns without change if the item has no metadata when the callback runs.
            val oldMetadata = item.metadata ?: return
            val metadata =
                MediaMetadata.Builder(oldMetadata).putString("android.media.metadata.ART_URI", null)
                    .putString(FALLBACK_ART_URL_KEY, artUrl).putBitmap("android.media.metadata.ART", bitmap)
                    .build()
            item.metadata = metadata
        }
    }
}
