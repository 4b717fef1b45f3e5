/*
 * Builds the detail-screen items for an exclusive livestream from a container fetched by id. The
 * call-to-action depends on the current subscription and on the event's timing. loadLivestreamData
 * fetches the container and getDetailsData turns it into action items followed by notes. A missing
 * container gives a placeholder. Subscription state is read again from the provider on every
 * check, so the list reflects the session at the time it is built.
 */
package app.livestream.stash

import app.api2.ContainerApi
import app.browse2.EventWindows
import livestream3.ActionItem
import livestream3.DetailItem
import ui.loading.ListItem
import livestream3.LivestreamSpaceData
import livestream3.PlaceholderItem
import app.livestream.LivestreamData
import net.bravatec.livephish.backend.apimodel.containers.ContainerLong
import net.bravatec.multiband.R
import app.subscription2.Subscription
import app.subscription2.SubscriptionStatus
import app.livestream.details.LivestreamDetailsPreloadData
import request.map
import result.ApiResult
import subscription.SubscriptionProvider
import app.di.factory.getFormattedNotes
import app.home.section2.SpaceSize

class ExclusiveLoaderStrategy(
    private val repository: ContainerApi,
    private val sessionProvider: SubscriptionProvider
) : LivestreamLoaderStrategy {

    private fun getSession(): Subscription = sessionProvider.subscription

    private fun isSubscribed(): Boolean = getSession().isSubscribed

    private fun hasPlan(): Boolean = getSession().isVideoAvailable

    private fun buildActionItems(cl: ContainerLong): List<ListItem> {
        val webcast = cl.toWebcast()
        // Watch is offered, and AddToCalendar dropped, when the event starts soon, is live now or
        // is in its pre-window.
        val startingSoon = EventWindows.isStartingWithin(webcast)
        val showControls = EventWindows.isLiveNow(webcast) ||
                EventWindows.isInPreWindow(webcast)
        // The first matching branch wins. Not subscribed gives Subscribe, and subscribed without
        // video gives UpgradePlan. A video plan in Trial status gives NordaRo regardless of
        // timing. Only then does timing decide between Watch and no action.
        val action = when {
            !isSubscribed() -> LivestreamData.Action.Subscribe
            isSubscribed() && !hasPlan() -> LivestreamData.Action.UpgradePlan
            hasPlan() && getSession().status == SubscriptionStatus.Trial ->
                LivestreamData.Action.NordaRo

            showControls || startingSoon -> LivestreamData.Action.Watch
            else -> null
        }
        // Each remaining item is followed by a Size20 spacer. For example, an unsubscribed user
        // before the window gets Subscribe, spacer, AddToCalendar, spacer.
        return listOfNotNull(
            action?.let { ActionItem(it) },
            if (showControls || startingSoon) null else {
                ActionItem(LivestreamData.Action.AddToCalendar)
            }
        ).flatMap { listOf(it, LivestreamSpaceData(SpaceSize.Size20)) }
    }

    /**
     * A null container yields only the placeholder, so no actions or notes appear.
     */
    private fun getDetailsData(cl: ContainerLong?): List<ListItem> {
        return cl?.run {
            buildActionItems(this) + buildNotesItems(this)
        } ?: listOf(PlaceholderItem)
    }

    private fun buildNotesItems(cl: ContainerLong): List<ListItem> {
        val notes = cl.toShowDetails().getFormattedNotes()
        return if(notes.isNotEmpty()) {
            listOf(
                DetailItem(R.string.show_notes, notes),
                LivestreamSpaceData(SpaceSize.Size20)
            )
        } else emptyList()
    }

    override suspend fun loadLivestreamData(details: LivestreamDetailsPreloadData): ApiResult<List<ListItem>> {
        return repository.getContainer(details.id).map(::getDetailsData)
    }
}
