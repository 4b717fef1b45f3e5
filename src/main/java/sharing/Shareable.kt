package sharing

import android.net.Uri
import app.media.metadata.SharingInfo

/**
 * One item to share: its texts, short link and picture, and what analytics hear about it.
 * refreshData fetches the link and the picture before the share sheet opens.
 */
interface Shareable {
    val artistName: String?
    val date: String
    val duration: Int
    val imageUrl: String?
    val title: String?
    val contentType: SharingInfo.ContentType
    val shareUrl: String
    val shareSubject: String
    val shareText: CharSequence
    val subtitle: String
    val imageUri: Uri?
    val sharingInfo: SharingInfo

    fun refreshData(onSuccess: () -> Unit, onError: (Throwable) -> Unit)
}
