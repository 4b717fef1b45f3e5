/*
 * Declares the navigation actions the Watch screens invoke: opening screens, starting playback or
 * webcasts, showing subscription and purchase prompts, and mapping browse categories to lists.
 * Callers depend only on this contract, and DefaultWatchNavigator implements it against a fragment
 * router.
 */
package app.watch.navigation

import app.browse2.EventData
import app.catalog.LiveStreamEvent
import app.livestream.LivestreamData
import app.media.metadata.EventItem
import app.model.PlaybackSourceData
import app.navigation.path.PathData
import app.subscription2.Gateway
import billing.plan.ExclusiveOffer
import policy.HomeSections
import video.player.ViewLocation

interface WatchNavigator {

    /**
     * The outcome arrives only through the callbacks. An implementation may invoke neither, so
     * callers should not block on them.
     */
    fun startPurchaseFlow(eventItem: EventItem, successAction: () -> Unit, failureAction: (Throwable) -> Unit)

    fun showExclusives()

    fun openExternalLink(url: String)

    fun pauseAndShowLiveHistory()

    fun showViewAll(eventData: EventData, viewLocation: ViewLocation)

    fun onRootCreated()

    fun showSubscriptionPrompt()

    fun showUnavailableContent()

    fun showMoreInfo(artistName: String, artistId: String)

    fun showDialog(type: Gateway)

    fun showWatchMain(entry: LivestreamData)

    fun openHomeScreen()

    fun playStream(streamId: String, viewLocation: ViewLocation, playbackSource: PlaybackSourceData, pathData: PathData)

    fun dispatchExclusive(offer: ExclusiveOffer?)

    /**
     * Both arguments default to null. DefaultWatchNavigator tracks analytics only for that null
     * term, which is the form navigateToFilter uses.
     */
    fun showUpcomingEvents(term: String? = null, header: String? = null)

    /**
     * DefaultWatchNavigator throws for any category it has no branch for.
     */
    fun navigateToFilter(category: HomeSections.BrowseCategory)

    fun openArtistViewAllLink(eventData: EventData)

    fun playShow(entry: LivestreamData)

    fun openArtistLivestream(streamId: String, viewLocation: ViewLocation, playbackSource: PlaybackSourceData, pathData: PathData)

    fun reshowExclusives()

    fun showLoginPromptAction()

    fun showWatchHome()

    fun playArtistShow(eventData: EventData, viewLocation: ViewLocation, playbackSource: PlaybackSourceData, pathData: PathData)

    fun openSearchTermLink(name: String, artistId: String?)

    fun showPlanOptionsAction()

    /**
     * header defaults to null and becomes the section of the opened screen.
     */
    fun openShow(term: String, header: String? = null)

    fun openLibraryAction()

    fun openWatchShowAction(webcast: LiveStreamEvent, viewLocation: ViewLocation, playbackSource: PlaybackSourceData, pathData: PathData)

    fun showFreeTrialBannerAction()

    fun playWatchShow(streamId: String, viewLocation: ViewLocation, header: String?)
}
