/*
 * Pages through containers fetched by type from the pass service and turns each Artist into
 * ReleaseData for the most popular shelf. It takes no per-instance argument, so it uses plain
 * injection. The subscription check is made on each load, and a click opens the category with
 * MostPopular as origin.
 */
package app.paging

import app.analytics5.AnalyticsEvents2.ShowPageEvent
import app.release.ReleaseData
import app.release.toReleaseData
import javax.inject.Inject
import model.Artist
import pagination.PaginationResponse
import pass.service.PassService
import policy.HomeSections
import subscription.SubscriptionProvider
import app.home.SettingsGate
import ui.paging.ActionSink
import util.Item
import result.ApiResult

class MostPopularPagingStrategy @Inject constructor(
    dependencies: SubscriptionProvider,
    private val servicePassService: PassService,
    private val formatter: SettingsGate,
    private val navigator: ActionSink
) : PagingStrategy<Artist>(dependencies) {

    override fun createItem(item: Item): ReleaseData {
        // Anything other than an Artist makes this cast throw ClassCastException.
        item as Artist
        // When the subscription's isTeldaVia flag is set, isOnlyWifi is true and items get
        // hasVideo false.
        return item.toReleaseData(
            formatter.isStreamAvailable(item.id),
            formatter.isAvailable(item.id),
            HomeSections.Shelf.MostPopularShelf,
            hasVideo = isOnlyWifi().not()
        )
    }

    /**
     * The page's offset and limit are passed on; authRequired reflects formatter.isSubscribed() at
     * the moment of each call.
     */
    override suspend fun loadData(offset: Int, limit: Int): ApiResult<PaginationResponse<Artist>>{

        return servicePassService.fetchContainersByType(
            limit = limit,
            authRequired = formatter.isSubscribed(),
            offset = offset,
        )
    }

    override fun onItemClick(item: ReleaseData) {
        navigator.openCategory(item.releaseIdValue, ShowPageEvent.ShowOpenedFrom.MostPopular)
    }

    /**
     * Ends the list at 100 items instead of the Int.MAX_VALUE default.
     */
    override fun pageSize(): Int {
        return PagingStrategy.DEFAULT_PAGE_SIZE
    }
}
