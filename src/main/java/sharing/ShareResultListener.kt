package sharing

import app.media.metadata.SharingInfo

/**
 * Hears where an item was shared. getShareSource names the app the share text credits; null
 * credits this app.
 */
interface ShareResultListener {
    fun getShareSource(): String? = null

    fun onShareResult(uri: String?, sharingInfo: SharingInfo?)
}
