/*
 * Pages through new releases from favorites and turns each ReleaseItem into ReleaseData for the
 * NewFromFavorites shelf. It needs no per-instance argument, so it uses plain injection. Each page
 * is requested with the offset and limit unchanged, and a click opens the category with
 * NewFromFavorites as origin.
 */
package app.paging

import app.analytics5.AnalyticsEvents2.ShowPageEvent
import app.artist.Sony360Gate
import app.release.ReleaseData
import app.release.toReleaseData
import javax.inject.Inject
import pagination.PaginationResponse
import policy.HomeSections
import subscription.SubscriptionProvider
import ui.paging.ActionSink
import util.Item
import result.ApiResult
import app.britenia.api.BriteNiaService
import releases.ReleaseItem

/**
 * Paging strategy for loading new releases from favorites
 */
class NewFromFavoritesPagingStrategy @Inject constructor(
    dependencies: SubscriptionProvider,
    private val briteNiaRepository: BriteNiaService,
    private val formatter: Sony360Gate,
    private val navigator: ActionSink
) : PagingStrategy<ReleaseItem>(dependencies) {

    override fun createItem(item: Item): ReleaseData {
        item as ReleaseItem
        return item.toReleaseData(
            formatter.isFeatureAvailable(item.id),
            formatter.isStreamable(item.id),
            HomeSections.Shelf.NewFromFavorites,
            hasVideo = isOnlyWifi().not()
        )
    }

    override fun pageSize(): Int {
        // Replaces the base default of Int.MAX_VALUE with 100.
        return PagingStrategy.DEFAULT_PAGE_SIZE
    }

    override suspend fun loadData(offset: Int, limit: Int): ApiResult<PaginationResponse<ReleaseItem>>
    {
        // The repository's result is returned as is, so its offset, limit and total come from the
        // service rather than being rebuilt here.
        return briteNiaRepository.fetchBriteNia(offset, limit)
    }

    override fun onItemClick(item: ReleaseData) {
        navigator.openCategory(item.releaseIdValue, ShowPageEvent.ShowOpenedFrom.NewFromFavorites)
    }

}
