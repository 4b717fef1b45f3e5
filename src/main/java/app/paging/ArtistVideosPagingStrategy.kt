/*
 * Pages through an artist's video shows, turning each Show into ReleaseData under the Videos
 * collection filter. Clicks and searches go through the navigator. loadData builds the
 * PaginationResponse itself from the raw show list. onSearch forwards the query together with the
 * artistId and a "videos" label.
 */
package app.paging

import app.analytics5.AnalyticsEvents2.ShowPageEvent
import app.artist.Sony360Gate
import app.release.ReleaseData
import app.release.toReleaseData
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import pagination.PaginationResponse
import policy.HomeSections
import request.ResultWrapperUtils
import subscription.SubscriptionProvider
import ui.paging.ActionSink
import util.Item
import video.player.ViewLocation
import video.player2.Show
import result.ApiResult
import app.api2.ContainerApi

/**
 * Paging strategy for loading all videos by an artist
 */
class ArtistVideosPagingStrategy @AssistedInject constructor(
    dependencies: SubscriptionProvider,
    private val containersRepository: ContainerApi,
    private val formatter: Sony360Gate,
    private val navigator: ActionSink,
    @Assisted private val artistId: String
) : PagingStrategy<Show>(dependencies) {

    override fun createItem(item: Item): ReleaseData {
        item as Show
        // Show.id is nullable, so a missing id is checked as the empty string. The extra true
        // argument goes to both gate checks, as in the watch videos strategy.
        val canStream = formatter.isFeatureAvailable(item.id ?: "", true)
        val isStreamable = formatter.isStreamable(item.id ?: "", true)

        return item.toReleaseData(
            canStream,
            isStreamable,
            HomeSections.CollectionFilter.Videos,
            false,
            hasVideo = isOnlyWifi().not()
        )
    }

    override suspend fun loadData(offset: Int, limit: Int): ApiResult<PaginationResponse<Show>> {
        // Unlike the other container calls, this one takes offset and limit before the artistId.
        val result = containersRepository.getShowsByYear(offset, limit, artistId)
        // A null list maps to empty items with a null total; otherwise total equals the number of
        // shows in this page.
        return ResultWrapperUtils.instance.map(result) {
            PaginationResponse(
                items = it ?: emptyList(),
                offset = offset,
                limit = limit,
                total = it?.size
            )
        }
    }

    override fun onItemClick(item: ReleaseData) {
        navigator.openCategory(item.releaseIdValue, ShowPageEvent.ShowOpenedFrom.ArtistPageViewAll)
    }

    override fun onSearch(query: String) {
        navigator.selectItem(query, artistId, "videos", ViewLocation.ArtistPageViewAll)
    }
}
