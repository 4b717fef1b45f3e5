package sharing

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.catalog.LiveStreamEvent
import app.media.metadata.ContainerEvent
import app.media.metadata.EventItem
import app.media.metadata.ExtendedMediaItem
import kotlinx.coroutines.CoroutineScope

/**
 * Shares playlists, tracks, shows and webcasts through the system share sheet. Each share first
 * fetches its short link and picture; the share sheet then opens, and when it returns the result
 * listener hears which app the item went to.
 */
class ShareService(
    private val context: Context,
    private val urlProvider: ShareUrlProvider,
    private val resultListener: ShareResultListener,
    private val imageLoader: ShareImageLoader,
    private val scope: CoroutineScope
) {
    /** The item whose share sheet is open, until its result comes back. */
    private var pending: Shareable? = null

    /** Shares a playlist. */
    fun shareTrack(
        item: ExtendedMediaItem,
        activity: Activity,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) = share(
        PlaylistShareStrategy(context, resultListener, item, urlProvider, imageLoader, scope),
        activity, onSuccess, onError
    )

    /** Shares one track of a show or album. */
    fun shareCollection(
        event: ContainerEvent,
        activity: Activity,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) = share(
        TrackSharingStrategy(context, resultListener, event, urlProvider, scope, imageLoader),
        activity, onSuccess, onError
    )

    /** Shares a webcast, or a show or album. */
    fun shareRecord(
        item: EventItem,
        activity: Activity,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) = share(
        if (item is LiveStreamEvent) {
            WebcastSharingStrategy(context, resultListener, item, urlProvider, scope, imageLoader)
        } else {
            RecordSharingStrategy(context, resultListener, item, urlProvider, scope, imageLoader)
        },
        activity, onSuccess, onError
    )

    private fun share(
        shareable: Shareable,
        activity: Activity,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        shareable.refreshData(onSuccess = {
            val send = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_SUBJECT, shareable.shareSubject)
                putExtra(Intent.EXTRA_TEXT, "${shareable.shareText} ${shareable.shareUrl}".trim())
                val image = shareable.imageUri
                if (image != null) {
                    type = "image/*"
                    putExtra(Intent.EXTRA_STREAM, image)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } else {
                    type = "text/plain"
                }
            }
            pending = shareable
            activity.startActivityForResult(Intent.createChooser(send, null), SHARE_REQUEST_CODE)
            onSuccess()
        }, onError = onError)
    }

    /**
     * True when the result is the share sheet's. The listener then hears the app chosen, or null
     * when the sheet does not tell.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != SHARE_REQUEST_CODE) return false
        val shared = pending ?: return true
        pending = null
        resultListener.onShareResult(data?.component?.packageName, shared.sharingInfo)
        return true
    }

    companion object {
        const val SHARE_REQUEST_CODE = 0x5AE
    }
}
