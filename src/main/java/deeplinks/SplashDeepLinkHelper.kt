/*
 * Handles links at splash time by offering them to a single welcome fallback command and handing
 * anything it rejects, or a null link, to the caller's fallback; links are used as given, without
 * lowercasing.
 */
package deeplinks

import android.net.Uri
import app.deeplink.command.DeepLinkCommand
import app.deeplink.command.SxmWelcomeFallbackCommand
import welcome.WelcomeHandler

class SplashDeepLinkHelper(private val resolver: WelcomeHandler?) {

    private val handlers: List<DeepLinkCommand> = listOf(
        SxmWelcomeFallbackCommand(resolver))

    // Passes the link to the fallback when no handler takes it.
    fun handle(uri: Uri?, fallbackHandler: ((Uri?) -> Unit)?) {
        // A null link skips the command entirely; if fallbackHandler is also null, nothing
        // happens.
        if (uri == null) {
            fallbackHandler?.invoke(null)
            return
        }
        val handler = handlers.firstOrNull { command ->
            command.handle(uri)
        }
        if (handler == null) fallbackHandler?.invoke(uri)
    }
}
