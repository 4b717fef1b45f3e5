/*
 * Handles the settings host by opening the downloads screen after the superclass navigateDeepLink
 * step.
 */
package app.deeplink.command

import android.net.Uri
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2.DeeplinkEvent.DeeplinkTarget
import actions.DeepLinkActionHandler

class SettingsLinkCommand(router: DeepLinkActionHandler, analytics: AnalyticsTracker) : ScreenLinkCommand(router, analytics) {

    override fun getHostKey(): String = "settings"

    override fun getScreenType(): DeeplinkTarget = DeeplinkTarget.Settings

    override fun navigateDeepLink(uri: Uri) {
        // Runs before navigation so the shared step in the superclass always comes first.
        super.navigateDeepLink(uri)
        navigator().navigation().openDownloads()
    }
}
