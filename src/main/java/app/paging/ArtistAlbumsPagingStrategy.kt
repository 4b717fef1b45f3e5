/*
 * Pages the containers for one artist and turns each into release data for display. loadData
 * passes the artistId to getContainersByVenue with the caller's offset and limit. It wraps the
 * returned list in a PaginationResponse whose total is only the size of that page. createItem
 * marks each release playable and highlighted through the Sony360Gate and hides the artist name. A
 * click opens the release's category, tagged as coming from the artist page's view-all list.
 */
package app.paging

import app.analytics5.AnalyticsEvents2
import app.api2.ContainerApi
import app.artist.Sony360Gate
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

class ArtistAlbumsPagingStrategy @AssistedInject constructor(
    deps: SubscriptionProvider,
    private val api: ContainerApi,
    private val albumProvider: Sony360Gate,
    private val navigator: ActionSink,
    @Assisted private val artistId: String
) : PagingStrategy<Container>(deps) {

    /**
     * Casting fails with ClassCastException for any Item that is not a Container. hasVideo is
     * false whenever isOnlyWifi() returns true.
     */
    override fun createItem(item: Item): ReleaseData = (item as Container).toReleaseData(
        isLivePlayable = albumProvider.isStreamable(item.id),
        isHighlighted = albumProvider.isFeatureAvailable(item.id),
        sectionSource = HomeSections.CollectionFilter.Albums,
        showArtistName = false,
        hasVideo = !isOnlyWifi()
    )

    /**
     * Total is the page size: offset 40 and limit 20 with 20 containers returned give total 20. A
     * null list gives no items and a null total.
     */
    override suspend fun loadData(
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<Container>> =
        ResultWrapperUtils.map(
            api.getContainersByVenue(
                venueId = artistId,
                offset = offset,
                limit = limit
            )
        ) { list ->
            PaginationResponse(
                items = list.orEmpty(),
                offset = offset,
                limit = limit,
                total = list?.size
            )
        }

    override fun onItemClick(release: ReleaseData) {
        navigator.openCategory(
            categoryId = release.releaseIdValue,
            from = AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.ArtistPageViewAll,
        )
    }
}
