package app.deeplink.command

import actions.DeepLinkActionHandler
import android.net.Uri

/** Opens the Watch tab with its 360 Reality Audio videos. */
class WatchEvdaZoCommand(router: DeepLinkActionHandler) : UniversalLinkCommand(router) {

    override fun getHostKey(): String = "watchevdazo"

    override fun navigateDeepLink(uri: Uri) {
        navigator().navigation().openWatchDefault()
    }
}
