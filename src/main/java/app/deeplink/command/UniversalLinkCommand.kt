package app.deeplink.command

import actions.DeepLinkActionHandler
import android.net.Uri

/**
 * A command of the main activity's deep-link list. By default it takes links whose host is
 * [getHostKey], e.g. `nugsnet://radio`.
 */
abstract class UniversalLinkCommand(private val router: DeepLinkActionHandler) {

    abstract fun getHostKey(): String

    protected abstract fun navigateDeepLink(uri: Uri)

    open fun matches(uri: Uri): Boolean = uri.authority == getHostKey()

    /** @return true if the link was taken; it is then opened. */
    fun handleUri(uri: Uri): Boolean {
        val matched = matches(uri)
        if (matched) navigateDeepLink(uri)
        return matched
    }

    protected fun navigator(): DeepLinkActionHandler = router

    /**
     * The path for a web link on this command's host (`/show.aspx`), otherwise the host of an
     * app link (`show`).
     */
    protected fun getPathOrAuthority(uri: Uri): String? =
        if (uri.authority == getHostKey()) uri.path else uri.authority

    /** The query value, or "" when the link has none. */
    protected fun getQueryParam(uri: Uri, name: String): String =
        if (uri.isHierarchical) uri.getQueryParameter(name).orEmpty() else ""
}
