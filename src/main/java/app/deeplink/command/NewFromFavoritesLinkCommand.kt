package app.deeplink.command

import android.net.Uri
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2.DeeplinkEvent.DeeplinkTarget
import result.ApiResult
import app.britenia.api.BriteNiaService
import actions.DeepLinkActionHandler
import app.util5.CoroutineScopes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import policy.HomeSections

/**
 * Checks whether the content tray has at least one item. If it does, the
 * [HomeSections.Shelf.NewFromFavorites] shelf is opened; otherwise the
 * fallback screen is opened.
 *
 * The loading overlay is shown while the check runs and is stopped before
 * either destination is opened.
 */
class NewFromFavoritesLinkCommand(
    router: DeepLinkActionHandler,
    analytics: AnalyticsTracker,
    private val favoritesSource: BriteNiaService,
) : ScreenLinkCommand(router, analytics) {

    /**
     * The host key is "new-from-favorites".
     */
    override fun getHostKey(): String = "new-from-favorites"

    override fun getScreenType(): DeeplinkTarget = DeeplinkTarget.NewFromFavorites

    override fun navigateDeepLink(uri: Uri) {
        super.navigateDeepLink(uri)
        navigator().startLoading()
        CoroutineScopes.NetworkScope.launch {
            val hasContent = hasContent()
            // Navigation is launched only after the fetch has returned, so the result is final
            // here.
            // The overlay and the screens are views, so this part runs on the main thread.
            launch(Dispatchers.Main) {
                navigator().stopLoading()
                if (hasContent) {
                    navigator().navigation().openShelf(HomeSections.Shelf.NewFromFavorites.instance)
                } else {
                    navigator().navigation().openEmptyPlayer()
                }
            }
        }
    }

    private suspend fun hasContent(): Boolean {
        // A single-item page is enough to tell whether the tray is empty.
        val result = favoritesSource.fetchBriteNia(page = 0, pageSize = 1)
        // A failed call, a null item list or an empty list all count as no content, so the
        // fallback screen opens.
        return (result as? ApiResult.Success)?.value?.itemList?.isNotEmpty() == true
    }
}
