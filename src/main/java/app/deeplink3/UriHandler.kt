package app.deeplink3

import android.net.Uri

/**
 * Handles a provided [Uri].
 */
interface UriHandler {

    /**
     * Handles the provided [Uri], which may be null.
     */
    fun handleUri(uri: Uri?)
}
