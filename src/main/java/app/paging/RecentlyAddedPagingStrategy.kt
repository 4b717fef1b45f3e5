/*
 * Pages through recently added audio releases and turns each ReleaseItem into ReleaseData for the
 * recently added shelf. It takes no per-instance argument. Every load passes the AUDIO release
 * type with the requested offset and limit, and a click opens the category with RecentlyAdded as
 * origin. WatchVideosPagingStrategy makes the same repository call with VIDEO instead.
 */
package app.paging

import app.analytics5.AnalyticsEvents2.ShowPageEvent
import app.artist.Sony360Gate
import app.release.ReleaseData
import app.release.toReleaseData
import javax.inject.Inject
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
 * Paging strategy for loading recently added audio releases
 */
class RecentlyAddedPagingStrategy @Inject constructor(
    dependencies: SubscriptionProvider,
    private val mediaRepository: MediaService,
    private val formatter: Sony360Gate,
    private val navigator: ActionSink
) : PagingStrategy<ReleaseItem>(dependencies) {

    override fun createItem(item: Item): ReleaseData {
        // Any item that is not a ReleaseItem makes this cast throw ClassCastException.
        item as ReleaseItem
        return item.toReleaseData(
            formatter.isFeatureAvailable(item.id),
            formatter.isStreamable(item.id),
            HomeSections.Shelf.RecentlyAddedShelf,
            hasVideo = isOnlyWifi().not()
        )
    }

    override fun pageSize(): Int {
        return PagingStrategy.DEFAULT_PAGE_SIZE
    }

    override suspend fun loadData(offset: Int, limit: Int): ApiResult<PaginationResponse<ReleaseItem>> {
        // The arguments are positional: release type, then offset, then limit.
        return mediaRepository.getRecentReleases(ReleaseArtistIds.AUDIO, offset, limit)
    }

    override fun onItemClick(item: ReleaseData) {
        navigator.openCategory(item.releaseIdValue, ShowPageEvent.ShowOpenedFrom.RecentlyAdded)
    }
}
