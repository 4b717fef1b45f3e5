/*
 * Supplies playlist share data on top of the base strategy, replacing the artist and date with
 * fixed text. refreshData must finish before shareUrl and imageUri hold real values, since both
 * start empty or null. It fetches the short URL and then the image Uri off the main thread and
 * reports the outcome on Main. The share subject and share text are the same string, rebuilt and
 * logged on every read.
 */
package sharing

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.media.metadata.ExtendedMediaItem
import app.media.metadata.SharingInfo
import app.util5.DurationFormatter
import net.bravatec.multiband.R

class PlaylistShareStrategy(
    context: Context,
    options: ShareResultListener?,
    private val playlist: ExtendedMediaItem,
    private val repository: ShareUrlProvider,
    private val uploader: ShareImageLoader,
    private val scope: CoroutineScope
) : AbstractShareStrategy(context, playlist, options) {

    /**
     * Holds the short URL from refreshData, so shareUrl reads as an empty string until that call
     * succeeds.
     */
    private var description: String? = null
    override var imageUri: Uri? = null

    override val contentType: SharingInfo.ContentType
        get() = SharingInfo.ContentType.Playlist

    override val shareUrl: String
        get() = description.orEmpty()

    override val shareSubject: String
        get() = buildShareText(playlist)

    override val shareText: CharSequence
        get() = buildShareText(playlist)

    override val subtitle: String get() {
        // playlist.position is both the quantity that picks the plural form and the number put
        // into the text.
        val tracks = context.resources.getQuantityString(
          R.plurals.trackCount, playlist.position, playlist.position
        )
        val duration = DurationFormatter.format(playlist.duration)
        return "$tracks / $duration"
    }

    override val artistName: String
        get() = "playlist has no artist"

    private fun buildShareText(item: ExtendedMediaItem): String {
        val format = context.getString(R.string.playlistShareFormat)
        // The format receives the playlist title first and the resolved source label second.
        val shareText = format.format(item.title, resolveShareTitle())
        Logger.report(shareText)
        return shareText
    }


    override val date: String
        get() = "playlist has no date"

    override val sharingInfo: SharingInfo
        get() = SharingInfo().apply { contentType = this@PlaylistShareStrategy.contentType }

    override fun refreshData(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        scope.launch(Dispatchers.Default) {
            try {
                description = repository.getPlaylistShortUrl(playlist.id)

                // imageUri changes only when the playlist has an image URL, so otherwise it keeps
                // its earlier value.
                playlist.imageUrl?.let { imageUrl ->
                    imageUri = uploader.fetchImageUri(imageUrl)
                }
                withContext(Dispatchers.Main) { onSuccess() }
            } catch (e: Throwable) {
                // If the image fetch throws, description may already hold the new URL even though
                // onError runs.
                withContext(Dispatchers.Main) { onError(e) }
            }
        }
    }
}
