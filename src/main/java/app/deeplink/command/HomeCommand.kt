package app.deeplink.command

import actions.DeepLinkActionHandler
import android.net.Uri

/** Opens the home tab at its root. */
class HomeCommand(router: DeepLinkActionHandler) : UniversalLinkCommand(router) {

    override fun getHostKey(): String = "home"

    override fun navigateDeepLink(uri: Uri) {
        navigator().navigation().openHomeRoot()
    }
}
