/*
 * Pages through recently added video releases and turns each ReleaseItem into ReleaseData for the
 * RecentlyAddedVideos browse category. It follows the audio recently added strategy but requests
 * the VIDEO type and passes true as the extra argument to both gate checks. It also records an
 * analytics origin before each navigation and sends searches with no artist.
 */
package app.paging

import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2.ShowPageEvent
import app.analytics5.AnalyticsEvents2.WatchEvent.WatchOrigin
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
import video.player.ViewLocation
import result.ApiResult

/**
 * Paging strategy for loading recently added video releases
 */
class WatchVideosPagingStrategy @Inject constructor(
    dependencies: SubscriptionProvider,
    private val mediaRepository: MediaService,
    private val formatter: Sony360Gate,
    private val navigator: ActionSink,
    private val tracker: AnalyticsTracker
) : PagingStrategy<ReleaseItem>(dependencies) {

    override fun createItem(item: Item): ReleaseData {
        item as ReleaseItem
        return item.toReleaseData(
            formatter.isFeatureAvailable(item.id, true),
            formatter.isStreamable(item.id, true),
            HomeSections.BrowseCategory.RecentlyAddedVideos,
            hasVideo = isOnlyWifi().not()
        )
    }

    override fun pageSize(): Int {
        return PagingStrategy.DEFAULT_PAGE_SIZE
    }

    override suspend fun loadData(offset: Int, limit: Int): ApiResult<PaginationResponse<ReleaseItem>> {
        return mediaRepository.getRecentReleases(ReleaseArtistIds.VIDEO, offset, limit)
    }

    override fun onItemClick(item: ReleaseData) {
        // Tracking happens on every click, before the category is opened with Watch as origin.
        tracker.trackOriginOpened(WatchOrigin.WatchViewAll)
        navigator.openCategory(item.releaseIdValue, ShowPageEvent.ShowOpenedFrom.Watch)
    }

    override fun onSearch(query: String) {
        // The artist argument is null, whereas ArtistVideosPagingStrategy passes its artistId; the
        // "recently added" label and ViewLocation.WatchViewAll identify this list.
        navigator.selectItem(query, null, "recently added", ViewLocation.WatchViewAll)
    }
}
