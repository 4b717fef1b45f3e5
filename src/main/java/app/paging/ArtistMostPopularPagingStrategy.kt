/*
 * Pages through the containers the pass service returns for one artist and turns each Artist item
 * into ReleaseData under the MostPopular collection filter. The artistId is fixed per instance by
 * the assisted factory. A click opens the category with ArtistPageViewAll as origin, the same
 * origin the artist media strategy uses.
 */
package app.paging

import app.analytics5.AnalyticsEvents2.ShowPageEvent
import app.artist.Sony360Gate
import app.release.ReleaseData
import app.release.toReleaseData
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import model.Artist
import pagination.PaginationResponse
import pass.service.PassService
import policy.HomeSections
import subscription.SubscriptionProvider
import ui.paging.ActionSink
import util.Item
import result.ApiResult

/**
 * Paging strategy for loading all albums for a specific artist.
 */
class ArtistMostPopularPagingStrategy @AssistedInject constructor(
    dependencies: SubscriptionProvider,
    private val servicePassService: PassService,
    private val formatter: Sony360Gate,
    private val navigator: ActionSink,
    @Assisted private val artistId: String
) : PagingStrategy<Artist>(dependencies) {

    override fun createItem(item: Item): ReleaseData {
        // Any item that is not an Artist makes this cast throw ClassCastException.
        item as Artist
        return item.toReleaseData(
            formatter.isFeatureAvailable(item.id),
            formatter.isStreamable(item.id),
            HomeSections.CollectionFilter.MostPopular,
            false,
            hasVideo = isOnlyWifi().not()
        )
    }

    /**
     * Overrides the Int.MAX_VALUE default, so the list ends at 100 items.
     */
    override fun pageSize(): Int {
        return PagingStrategy.DEFAULT_PAGE_SIZE
    }

    override suspend fun loadData(offset: Int, limit: Int): ApiResult<PaginationResponse<Artist>> {
        // The service takes limit before offset, the reverse of this method's parameter order, so
        // swapping these positional arguments would request the wrong page.
        return servicePassService.fetchAccessibleContainers(artistId, limit, offset)
    }

    override fun onItemClick(item: ReleaseData) {
        navigator.openCategory(item.releaseIdValue, ShowPageEvent.ShowOpenedFrom.ArtistPageViewAll)
    }
}
