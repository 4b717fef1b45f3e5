package app.deeplink.command

import actions.DeepLinkActionHandler
import android.net.Uri
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2.DeeplinkEvent.DeeplinkTarget

/**
 * A command that opens one screen and tracks the link under its [DeeplinkTarget].
 */
abstract class ScreenLinkCommand(
    router: DeepLinkActionHandler,
    private val analytics: AnalyticsTracker
) : UniversalLinkCommand(router) {

    abstract fun getScreenType(): DeeplinkTarget

    override fun navigateDeepLink(uri: Uri) {
        analytics.trackScheme(getScreenType().label, uri.toString())
    }
}
