/*
 * Pages through an artist's containers fetched by tag and turns each into ReleaseData under the
 * ShowsByYear show filter, using the settings gate for the availability checks. A click opens the
 * category with Browse as origin. That is the origin that makes ArtistShowsByYearPagingStrategy
 * build compact items.
 */
package app.paging

import app.analytics5.AnalyticsEvents2.ShowPageEvent
import app.release.ReleaseData
import app.release.toReleaseData
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import net.bravatec.livephish.backend.apimodel.containers.Container
import pagination.PaginationResponse
import policy.HomeSections
import request.ResultWrapperUtils
import subscription.SubscriptionProvider
import ui.paging.ActionSink
import util.Item
import result.ApiResult
import app.api2.ContainerApi
import app.home.SettingsGate

/**
 * Paging strategy for loading containers by year.
 */
class BrowseByYearPagingStrategy @AssistedInject constructor(
    dependencies: SubscriptionProvider,
    private val containerService: ContainerApi,
    private val formatter: SettingsGate,
    private val navigator: ActionSink,
    @Assisted private val artistId: String
) : PagingStrategy<Container>(dependencies) {

    override fun createItem(item: Item): ReleaseData {
        item as Container
        // The gate's stream check fills the first flag and its availability check fills the
        // second; both are booleans, so swapping them would still compile.
        return item.toReleaseData(
            formatter.isStreamAvailable(item.id),
            formatter.isAvailable(item.id),
            HomeSections.ShowFilter.ShowsByYear,
            hasVideo = isOnlyWifi().not()
        )
    }

    override suspend fun loadData(offset: Int, limit: Int): ApiResult<PaginationResponse<Container>> {
        val result =  containerService.getContainersByTag(artistId, offset, limit)
        return ResultWrapperUtils.instance.map(result) {
            // A null list becomes empty items with a null total; otherwise total is this page's
            // item count.
            PaginationResponse(
                items = it ?: emptyList(),
                offset = offset,
                limit = limit,
                total = it?.size
            )
        }
    }

    override fun onItemClick(item: ReleaseData) {
        navigator.openCategory(item.releaseIdValue, ShowPageEvent.ShowOpenedFrom.Browse)
    }
}
