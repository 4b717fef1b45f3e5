package actions

import android.net.Uri
import app.deeplink.handler.DeeplinkHandler
import app.hilt.fragment.DownloadDialogHelper
import net.bravatec.livephish.ui.activity.main.MainActivity

/**
 * What a deep-link command reaches in the main activity: the screens to open, the loading overlay
 * and the way back to the SiriusXM welcome on the splash screen.
 */
class DeepLinkActionHandler(
    private val activity: MainActivity,
    private val navigation: DeeplinkHandler,
    private val progressListener: ProgressListener,
    dialogHelper: DownloadDialogHelper
) {

    interface ProgressListener {
        fun onLoadingStarted()
        fun onLoadingFinished()
    }

    fun navigation(): DeeplinkHandler = navigation

    fun startLoading() = progressListener.onLoadingStarted()

    fun stopLoading() = progressListener.onLoadingFinished()

    /** The splash screen takes the link back and shows the SiriusXM welcome. */
    fun openSxmWelcome(uri: Uri) = activity.bounceToLoginWithUri(uri)
}
