/*
 * Pages through one artist's recent releases of any content type and turns each ReleaseItem into
 * ReleaseData for display. The artistId from the assisted factory is fixed for the instance and
 * reused on every loadData call. createItem checks feature and streaming availability for each
 * item id. A click opens the release's category with ArtistPageViewAll as the origin.
 */
package app.paging

import app.analytics5.AnalyticsEvents2.ShowPageEvent
import app.artist.Sony360Gate
import app.release.ReleaseData
import app.release.toReleaseData
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import media.MediaService
import pagination.PaginationResponse
import policy.HomeSections
import releasetype.ReleaseArtistIds
import subscription.SubscriptionProvider
import releases.ReleaseItem
import ui.paging.ActionSink
import util.Item
import result.ApiResult

/**
 * Paging strategy for loading all media releases for a specific artist
 */
class ArtistMediaPagingStrategy @AssistedInject constructor(
    dependencies: SubscriptionProvider,
    private val mediaRepository: MediaService,
    private val formatter: Sony360Gate,
    private val navigator: ActionSink,
    @Assisted private val artistId: String
) : PagingStrategy<ReleaseItem>(dependencies) {

    override fun createItem(item: Item): ReleaseData {
        // The cast throws ClassCastException for anything that is not a ReleaseItem, so callers
        // must pass only items that loadData produced.
        item as ReleaseItem
        // hasVideo is the inverse of isOnlyWifi, so when the subscription's isTeldaVia flag is
        // true the item is built with hasVideo false.
        return item.toReleaseData(
            formatter.isFeatureAvailable(item.id),
            formatter.isStreamable(item.id),
            HomeSections.CollectionFilter.RecentlyAdded,
            false,
            hasVideo = isOnlyWifi().not()
        )
    }

    override fun pageSize(): Int {
        return PagingStrategy.DEFAULT_PAGE_SIZE
    }

    override suspend fun loadData(offset: Int, limit: Int): ApiResult<PaginationResponse<ReleaseItem>> {

        return mediaRepository.getArtistRecentReleases(
            artistId = artistId,
            contentType = ReleaseArtistIds.ANY,
            offset = offset,
            limit = limit
        )
    }

    override fun onItemClick(item: ReleaseData) {
        navigator.openCategory(item.releaseIdValue, ShowPageEvent.ShowOpenedFrom.ArtistPageViewAll)
    }
}
