/*
 * Base for link handlers: handle runs onMatched only when matchesPath accepts the link and returns
 * that result. By default, a link matches when its host, lowercased, equals getPathKey.
 */
package app.deeplink.command

import android.net.Uri
import java.util.Locale

abstract class DeepLinkCommand {

    protected abstract fun getPathKey(): String
    protected abstract fun onMatched(uri: Uri)

    protected open fun matchesPath(uri: Uri): Boolean = matchesHost(uri)

    /** @return True if [handle] handled the [uri]. */
    fun handle(uri: Uri): Boolean {
        val res = matchesPath(uri)
        if (res) onMatched(uri)
        return res
    }

    private fun matchesHost(uri: Uri): Boolean =
        getPathKey() == uri.host?.lowercase(Locale.getDefault())
}
