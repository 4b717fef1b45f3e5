package sharing

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import app.media.metadata.ExtendedMediaItem
import app.media.metadata.SharingInfo
import app.util5.DurationFormatter

class PlaylistShareStrategy(
    context: Context,
    options: ShareResultListener?,
    private val playlist: ExtendedMediaItem,
    private val repository: ShareUrlProvider,
    private val uploader: ShareImageLoader,
    private val scope: CoroutineScope
) : AbstractShareStrategy(context, playlist, options) {

    private var description: String? = null
    private var imageUri: Uri? = null

    override fun getContentType(): SharingInfo.ContentType {
        return SharingInfo.ContentType.Playlist
    }

    /**
     * Empty until refreshData has resolved the URL for this playlist.
     */
    override fun getShareUrl(): String {
        return description.orEmpty()
    }

    override fun getShareSubject(): String {
        return buildShareText(playlist)
    }

    override fun getShareText(): CharSequence {
        return buildShareText(playlist)
    }

    override fun getSubtitle(): String {
        // The playlist's position value serves as the track count, both for choosing the plural
        // form and as its argument.
        val tracks = getContext().resources.getQuantityString(
          R.plurals.trackCount, playlist.position, playlist.position
        )
        val duration = DurationFormatter.format(playlist.duration)
        return "$tracks / $duration"
    }

    override val artistName: String
        get() = "playlist has no artist"

    private fun buildShareText(item: ExtendedMediaItem): String {
        val format = getContext().getString(R.string.playlistShareFormat)
        // The format receives the playlist title first, then the share source.
        val shareText = format.format(item.title, resolveShareTitle())
        Logger2.report(shareText)
        return shareText
    }

    override fun getImageUri(): Uri? {
        return imageUri
    }

    fun setImageUri(uri: Uri?) {
        imageUri = uri
    }

    override val date: String
        get() = "playlist has no date"

    override fun getSharingInfo(): SharingInfo {
        return SharingInfo().apply { contentType = getContentType() }
    }

    override fun refreshData(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        // Both fetches run off the main thread, and the callbacks are always delivered on Main.
        scope.launch(Dispatchers.Default) {
            try {
                description = repository.resolveShareUrl(playlist.id)

                // Without an image URL, imageUri keeps whatever value it already had.
                playlist.imageUrl?.let { imageUrl ->
                    imageUri = uploader.fetchImageUri(imageUrl)
                }
                withContext(Dispatchers.Main) { onSuccess() }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) { onError(e) }
            }
        }
    }
}
