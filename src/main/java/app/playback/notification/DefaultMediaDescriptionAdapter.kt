/*
 * Feeds the playback notification its text and artwork from the player's mediaMetadata, and its
 * content intent from NotificationConfigurator.getDeleteIntent(). Artwork comes from
 * ArtworkSource. A ready bitmap is returned at once; otherwise an asynchronous load starts and its
 * result reaches the notification callback later.
 */
package app.playback.notification

import android.app.PendingIntent
import android.graphics.Bitmap
import android.net.Uri
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import app.cast.NotificationConfigurator

class DefaultMediaDescriptionAdapter(
    private val descriptionSource: NotificationConfigurator,
    private val bitmapLoader: ArtworkSource
) : PlayerNotificationManager.MediaDescriptionAdapter {

    override fun createCurrentContentIntent(player: Player): PendingIntent? = descriptionSource.getDeleteIntent()

    /**
     * The title falls back from the display title to the title and then to an empty string, so it is never null.
     */
    override fun getCurrentContentTitle(player: Player): CharSequence = player.mediaMetadata.displayTitle
        ?: player.mediaMetadata.title
        ?: ""

    /**
     * Falls back from artist to albumArtist and may return null.
     */
    override fun getCurrentContentText(player: Player): CharSequence? = player.mediaMetadata.artist
        ?: player.mediaMetadata.albumArtist

    override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
        val artworkUri = player.mediaMetadata.artworkUri ?: return null
        val existingBitmap = bitmapLoader.getBitmap(artworkUri)
        // On a miss the load starts and null is returned, so the notification shows no artwork
        // until the callback fires.
        return if (existingBitmap == null) {
            loadBitmap(artworkUri, player, callback)
            null
        } else {
            existingBitmap
        }
    }

    private fun loadBitmap(uri: Uri, player: Player, callback: PlayerNotificationManager.BitmapCallback) {
        bitmapLoader.loadBitmapAsync(uri) { requestedUri, bitmap ->
            onBitmapLoaded(player, callback, requestedUri, bitmap)
        }
    }

    private fun onBitmapLoaded(player: Player, callback: PlayerNotificationManager.BitmapCallback, requestedUri: Uri, bitmap: Bitmap?) {
        // Drops the result if the player's artwork URI changed during loading, so an earlier
        // item's artwork never replaces the current one. A null bitmap is dropped too.
        if (player.mediaMetadata.artworkUri != requestedUri) return
        bitmap?.let(callback::onBitmap)
    }
}
