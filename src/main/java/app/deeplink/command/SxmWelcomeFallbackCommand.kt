package app.deeplink.command

import android.net.Uri
import welcome.WelcomeHandler

/** Passes `sxmwelcome` links to the optional [WelcomeHandler]. */
open class SxmWelcomeFallbackCommand(
    private val handler: WelcomeHandler?
) : DeepLinkCommand() {

    override fun getPathKey(): String = "sxmwelcome"

    override fun onMatched(uri: Uri) {
        // A null handler does nothing, yet handle still returns true.
        handler?.handle()
    }
}
