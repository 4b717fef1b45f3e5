/*
 * Handles the event link by fetching the container for its id through DeeplinkContentLoader, with
 * the navigator showing a loading state while the fetch runs. On success the item picks the
 * screen: a webcast opens through openLivestream, and anything else opens through openParamScreen
 * with its show details' id.
 */
package app.deeplink.command

import actions.DeepLinkActionHandler
import android.net.Uri
import app.analytics4.AnalyticsTracker
import deeplinks.DeeplinkContentLoader
import logging.Logger
import net.bravatec.livephish.backend.apimodel.containers.ContainerLong

/**
 * Loads the livestream of `event?id=…` and opens its details; a container that is no livestream
 * opens its show page.
 */
class EventCommand(
    router: DeepLinkActionHandler,
    private val loader: DeeplinkContentLoader,
    private val analytics: AnalyticsTracker
) : UniversalLinkCommand(router) {

    override fun getHostKey(): String = "event"

    override fun navigateDeepLink(uri: Uri) {
        val eventId = getQueryParam(uri, "id")
        if (eventId.isBlank()) return
        // Both callbacks call stopLoading, so the loading state ends on success and on error
        // alike.
        navigator().startLoading()
        loader.loadContainer(eventId, object : DeeplinkContentLoader.Callback<ContainerLong> {
            override fun onLoaded(item: ContainerLong, isMyWebcast: Boolean) {
                navigator().stopLoading()
                // Tracked only after a successful load, so blank or failed links are not recorded.
                analytics.trackScheme(getHostKey(), uri.toString())
                if (item.isWebcast())
                    navigator().navigation().openLivestream(item.toWebcast(), item.isFreeAudioLivestream(), isMyWebcast)
                else
                    navigator().navigation().openParamScreen(item.toShowDetails().id)
            }

            // An error is only logged, and no screen opens.
            override fun onError(error: String) {
                navigator().stopLoading()
                Logger.d(error)
            }
        })
    }
}
