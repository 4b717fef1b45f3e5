/*
 * Handles the radio host by opening the radio screen after the superclass navigateDeepLink step.
 */
package app.deeplink.command

import android.net.Uri
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2.DeeplinkEvent.DeeplinkTarget
import actions.DeepLinkActionHandler

class RadioLinkCommand(router: DeepLinkActionHandler, analytics: AnalyticsTracker) : ScreenLinkCommand(router, analytics) {

    override fun getHostKey(): String = "radio"

    override fun getScreenType(): DeeplinkTarget = DeeplinkTarget.Radio

    override fun navigateDeepLink(uri: Uri) {
        // Runs before navigation so the shared step in the superclass always comes first.
        super.navigateDeepLink(uri)
        navigator().navigation().openRadio()
    }
}
