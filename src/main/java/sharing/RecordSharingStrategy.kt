/*
 * Builds the share data for a show or album on top of AbstractShareStrategy. refreshData fills
 * shortUrl and imageUri on the IO dispatcher, and the getters below read those fields afterwards.
 * Until refreshData has succeeded, shareUrl is empty and imageUri is null. Both callbacks are
 * switched to the main dispatcher before they run.
 */
package sharing

import android.content.Context
import android.net.Uri
import app.media.metadata.EventItem
import app.media.metadata.SharingInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shares a show or an album: the release's short link, its picture, and a text naming the artist,
 * the date and the venue.
 */
open class RecordSharingStrategy(
    context: Context,
    callback: ShareResultListener?,
    protected val record: EventItem,
    private val urlProvider: ShareUrlProvider,
    private val scope: CoroutineScope,
    private val imageLoader: ShareImageLoader,
) : AbstractShareStrategy(context, record, callback) {

    /**
     * Stays null until refreshData runs, and also when the provider has no link; shareUrl turns
     * null into an empty string.
     */
    private var shortUrl: String? = null

    override var imageUri: Uri? = null

    override val shareUrl: String
        get() = shortUrl.orEmpty()

    /**
     * The subtitle is the part after the colon, so missing artist, date and venue leave it empty.
     */
    override val shareText: CharSequence
        get() = "${context.getString(AppStrings.SHARE_PREFIX)} on ${resolveShareTitle()}: $subtitle"

    override val shareSubject: String
        get() = shareText.toString()

    override val contentType: SharingInfo.ContentType
        get() = SharingInfo.ContentType.ShowAlbum

    /** The artist, then the date, then the venue, leaving out what is missing. */
    override val subtitle: String
        get() = listOfNotNull(
            record.artistName?.takeIf { it.isNotBlank() },
            date.takeIf { it.isNotBlank() },
            record.venueName?.takeIf { it.isNotBlank() }
        ).joinToString(", ")

    /**
     * Built fresh on each read from the record, so ShareService reads the current values when the
     * result comes back.
     */
    override val sharingInfo: SharingInfo
        get() = SharingInfo().apply {
            contentType = this@RecordSharingStrategy.contentType
            showId = record.id
            showName = record.title
            artistId = record.artistId
            artistName = record.artistName
        }

    /**
     * An exception from either fetch goes to onError, and onSuccess runs only after both fetches
     * finish.
     */
    override fun refreshData(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        scope.launch(Dispatchers.IO) {
            try {
                // If this fetch succeeds but the picture fetch then throws, shortUrl stays set
                // while onError still runs.
                shortUrl = urlProvider.getReleaseShortUrl(record.id)
                // Without an imageUrl the picture fetch is skipped, and imageUri keeps its
                // previous value, which starts as null.
                record.imageUrl?.let { imageUri = imageLoader.fetchImageUri(it) }
                withContext(Dispatchers.Main) { onSuccess() }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) { onError(e) }
            }
        }
    }
}
