/*
 * Handles "upcomingwebcasts" links asynchronously: the loading state is shown and the content
 * loader refreshes the user's own webcasts. Only a successful callback records the link and opens
 * the upcoming screen.
 */
package app.deeplink.command

import actions.DeepLinkActionHandler
import android.net.Uri
import app.analytics4.AnalyticsTracker
import deeplinks.DeeplinkContentLoader
import logging.Logger

/**
 * Refreshes the user's own livestreams, then opens the upcoming livestreams.
 */
class UpcomingWebcastsCommand(
    router: DeepLinkActionHandler,
    private val analytics: AnalyticsTracker,
    private val loader: DeeplinkContentLoader
) : UniversalLinkCommand(router) {

    override fun getHostKey(): String = "upcomingwebcasts"

    override fun navigateDeepLink(uri: Uri) {
        navigator().startLoading()
        loader.triggerMyWebcasts(object : DeeplinkContentLoader.Callback<Unit> {
            override fun onLoaded(item: Unit, isMyWebcast: Boolean) {
                navigator().stopLoading()
                analytics.trackScheme(getHostKey(), uri.toString())
                navigator().navigation().openUpcoming()
            }

            // On failure nothing is tracked or opened; the user stays put and the error text only
            // reaches Logger.d.
            override fun onError(error: String) {
                navigator().stopLoading()
                Logger.d(error)
            }
        })
    }
}
