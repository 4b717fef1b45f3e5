/*
 * Loads a show by the id in the link's query and shows the loading overlay while the request runs.
 * It then opens either a livestream or the show's detail screen. A /show.aspx path or a show
 * authority both match.
 */
package app.deeplink.command

import android.net.Uri
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2.DeeplinkEvent.DeeplinkTarget
import actions.DeepLinkActionHandler
import deeplinks.DeeplinkContentLoader
import logging.Logger
import net.bravatec.livephish.backend.apimodel.containers.ContainerLong

open class ShowLinkCommand(
    router: DeepLinkActionHandler,
    private val showsApi: DeeplinkContentLoader,
    private val analytics: AnalyticsTracker
) : UniversalLinkCommand(router) {

    override fun getHostKey(): String = "media.example"

    override fun matches(uri: Uri): Boolean {
        return when (getPathOrAuthority(uri)) {
            "/show.aspx", "show" -> true
            else -> false
        }
    }

    /**
     * Uses the show parameter and falls back to id when show is blank. The result can still be
     * blank.
     */
    private fun getShowId(uri: Uri): String {
        var id = getQueryParam(uri, "show")
        if (id.isBlank()) id = getQueryParam(uri, "id")
        return id
    }

    override fun navigateDeepLink(uri: Uri) {
        val showId = getShowId(uri)
        navigator().startLoading()
        showsApi.loadContainer(showId, object : DeeplinkContentLoader.Callback<ContainerLong> {
            override fun onLoaded(container: ContainerLong, webcastOption: Boolean) {
                navigator().stopLoading()
                analytics.trackScheme(DeeplinkTarget.Show.label, uri.toString())

                // A webcast that is not a free audio livestream opens the livestream player with
                // the loader's webcastOption. Anything else opens the detail screen by show id.
                if (container.isWebcast() && !container.isFreeAudioLivestream())
                    navigator().navigation().openLivestream(container.toWebcast(), false, webcastOption)
                else
                    navigator().navigation().openParamScreen(container.toShowDetails().id)
            }

            // The overlay is stopped here as well, so a failed load does not leave it up. The
            // error is only logged.
            override fun onError(error: String) {
                navigator().stopLoading()
                Logger.d(error)
            }
        })
    }
}
