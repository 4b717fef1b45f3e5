/*
 * Pages through one artist's shows for one year in a sort order held as mutable state. Each
 * Container becomes compact or full ReleaseData depending on which screen opened the list. The
 * three assisted values are fixed per instance. sortOrder is the only state that changes:
 * toggleSortOrder flips it and loadData reads it on each call. The previous screen decides both
 * the item shape in createItem and the origin passed on click.
 */
package app.paging

import app.analytics5.AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom
import app.artist.Sony360Gate
import app.release.ReleaseData
import app.release.toCompactReleaseData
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

/**
 * Paging strategy for loading all shows for a specific artist in a specific year.
 */
class ArtistShowsByYearPagingStrategy @AssistedInject constructor(
    dependencies: SubscriptionProvider,
    private val containerService: ContainerApi,
    private val formatter: Sony360Gate,
    private val navigator: ActionSink,
    @Assisted("artistId") private val artistId: String,
    @Assisted("year") private val year: String,
    @Assisted("previous_screen") private val previousScreen: ShowOpenedFrom
) : PagingStrategy<Container>(dependencies) {

    /**
     * Starts descending. loadData reads this value at call time, so pages fetched after a toggle
     * use the new order while pages already loaded keep the old one. The list should be reloaded
     * from offset 0 after toggling.
     */
    private var sortOrder = ContainerApi.SortOrder.Desc

    override fun createItem(item: Item): ReleaseData {
        item as Container
        // Example: when opened from Browse, a Container becomes compact data under
        // ShowFilter.ShowsByYear. From any other origin it becomes full data under
        // CollectionFilter.Albums, with hasVideo driven by isOnlyWifi.
        return when (previousScreen) {
            ShowOpenedFrom.Browse -> {
                item.toCompactReleaseData(
                    formatter.isFeatureAvailable(item.id),
                    formatter.isStreamable(item.id),
                    HomeSections.ShowFilter.ShowsByYear
                )
            }
            else -> {
                item.toReleaseData(
                    formatter.isFeatureAvailable(item.id),
                    formatter.isStreamable(item.id),
                    HomeSections.CollectionFilter.Albums,
                    false,
                    hasVideo = isOnlyWifi().not()
                )
            }
        }
    }

    override suspend fun loadData(offset: Int, limit: Int): ApiResult<PaginationResponse<Container>> {
        val result =  containerService.searchContainersSorted(artistId, year, offset, limit, sortOrder)
        // The fetched list is wrapped into a PaginationResponse that echoes the requested offset
        // and limit. A null list gives empty items with a null total; otherwise total is the size
        // of this page, so 40 returned containers give total 40.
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
        navigator.openCategory(item.releaseIdValue, previousScreen)
    }

    override fun toggleSortOrder() {
        sortOrder = when(sortOrder) {
            // The when covers both enum values, so each call flips the order: Desc becomes Asc and
            // Asc becomes Desc.
            ContainerApi.SortOrder.Asc -> ContainerApi.SortOrder.Desc
            ContainerApi.SortOrder.Desc -> ContainerApi.SortOrder.Asc
        }
    }
}
