/*
 * Builds share content for one track: a URL, an image URI, the share text and tracking info.
 * refreshData must run first. It fetches the short URL and image URI in the background and reports
 * back on the main thread. Until then, shareUrl is empty and imageUri is null, while the text and
 * subject are rebuilt from the track on each read.
 */
package sharing

import android.content.Context
import android.net.Uri
import android.text.SpannableStringBuilder
import app.media.metadata.ContainerEvent
import app.media.metadata.SharingInfo
import app.util5.DateFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Shares a single track. */
class TrackSharingStrategy(
    context: Context,
    callback: ShareResultListener?,
    private val track: ContainerEvent,
    private val metadataService: ShareUrlProvider,
    private val scope: CoroutineScope,
    private val imageLoader: ShareImageLoader,
) : AbstractShareStrategy(context, track, callback) {

    /**
     * Set by refreshData from getReleaseShortUrl; shareUrl falls back to an empty string while it
     * is null.
     */
    private var remoteTitle: String? = null

    override var imageUri: Uri? = null

    override val shareUrl: String
        get() = remoteTitle ?: ""

    override val shareText: CharSequence
        get() = buildShareText(context, track, resolveShareTitle())

    override val sharingInfo: SharingInfo
        get() = SharingInfo().apply {
            contentType = this@TrackSharingStrategy.contentType
            trackId = track.containerId
            trackName = track.containerTitle
            artistName = track.artistName
        }

    override val shareSubject: String
        get() = buildShareText(context, track, resolveShareTitle()).toString()

    override val contentType: SharingInfo.ContentType
        get() = SharingInfo.ContentType.Track

    override val subtitle: String
        get() = "${track.artistName} - ${track.venueCity}, ${track.venueName}"

    override fun refreshData(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        scope.launch(Dispatchers.IO) {
            try {
                // The URL is stored before the image fetch, so it stays set even if the image load
                // then throws.
                remoteTitle = metadataService.getReleaseShortUrl(track.containerId)

                // Without an image URL the fetch is skipped and imageUri keeps its previous value.
                track.imageUrl?.let {
                    imageUri = imageLoader.fetchImageUri(it)
                }

                withContext(Dispatchers.Main) { onSuccess() }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) { onError(e) }
            }
        }
    }

    private fun buildShareText(
        context: Context,
        track: ContainerEvent?,
        resolveTitle: String,
    ): CharSequence {
        if (track == null) {
            return ""
        }

        val text = SpannableStringBuilder()

        text.append(context.getString(AppStrings.SHARE_PREFIX))
        text.append(" on $resolveTitle: “${track.title}“")

        track.artistName.takeIf { !it.isNullOrBlank() }?.let {
            text.append(" by ${track.artistName}")
        }

        (track.containerSubtitle.takeIf { !it.isNullOrEmpty() }
            ?: DateFormatter.formatDate(track.date))
            .takeIf { !it.isNullOrBlank() }?.let {
                // A non-empty subtitle always wins over the formatted date. A subtitle of only
                // spaces is still chosen over the date and is then dropped by the blank check, so
                // neither appears.
                text.append(" from $it")
            }

        return text
    }
}
