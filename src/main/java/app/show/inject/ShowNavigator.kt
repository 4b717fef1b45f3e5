/*
 * Declares the navigation and sharing actions a show screen can request; ShowNavigatorImpl carries
 * them out. The import aliases cross over: here ContainerEvent means app.catalog.ContentInfo,
 * while ShareableCollection is app.media.metadata.ContainerEvent, so one word names two different
 * types.
 */
package app.show.inject

import app.analytics5.AnalyticsEvents2
import app.catalog.ContentInfo as ContainerEvent
import app.media.metadata.MediaItem2 as MediaEvent
import app.catalog.ContentInfo
import app.catalog.RecordDetails as ShowEvent
import app.model.PlaybackSourceData
import app.navigation.path.PathData
import app.media.metadata.ContainerEvent as ShareableCollection
import app.media.metadata.EventItem as ShareableRecord

interface ShowNavigator {
    fun openHome()
    fun openCalendar(previousScreen: AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPreviousScreen)
    fun openTour(previousScreen: AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPreviousScreen)
    fun openMainActivity()
    /**
     * In ShowNavigatorImpl this chooses between the unavailable screen, the video player and
     * sign-in.
     */
    fun openShowWithAccessCheck(show: ShowEvent, parentalInfo: PlaybackSourceData, pathData: PathData)
    fun openCollectionItem(id: String, compositeKey: String, opened: AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom)
    fun openSetlistEntry(id: String, opened: AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom)
    fun openTrack(show: ShowEvent, compositeKey: String?)
    fun openPromotion(promo: List<ContentInfo>)
    fun openVenue(venue: MediaEvent)
    fun openShowDetail(show: ShowEvent)
    fun openRecording(recording: ContainerEvent)
    fun refreshMainScreen()
    fun launchSheet(show: ShareableCollection, onSuccess: () -> Unit, onError: (Throwable) -> Unit)
    fun openReleaseOption(show: ShowEvent)
    fun launchDialog(show: ShareableRecord, onSuccess: () -> Unit, onError: (Throwable) -> Unit)
    fun notifyFragmentCreated()
    fun showUnavailable()

    companion object {
        // Result key that ShowNavigatorImpl.notifyFragmentCreated sends with the value true; any
        // listener must use this exact string.
        const val EVENT_SHOW_FRAGMENT_CREATED = "ShowFragmentCreated"
    }
}
