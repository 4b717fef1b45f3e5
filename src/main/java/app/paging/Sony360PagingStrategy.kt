package app.paging

import javax.inject.Inject
import net.bravatec.livephish.backend.apimodel.containers.Container
import pagination.PaginationResponse
import policy.HomeSections.ShowFilter
import request.ResultWrapperUtils
import request.map
import util.Item
import subscription.SubscriptionProvider
import result.ApiResult
import app.analytics5.AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom
import app.api2.ContainerApi
import app.home.SettingsGate
import app.release.ReleaseData
import app.release.toCompactReleaseData
import ui.paging.ActionSink

/**
 * Paging strategy especializada para Sony 360.
 *
 * Extiende [PagingStrategy] con [Container] como tipo de datos nativo.
 * Carga datos desde [ContainerApi.getContainersPage].
 * Implementa caché local: si `items` ya tiene datos, sirve desde memoria
 * sin hacer llamada de red.
 */
class Sony360PagingStrategy @Inject constructor(
    subscriptionProvider: SubscriptionProvider,
    private val dataSource: ContainerApi,
    private val navigator: ActionSink,
    private val metadataProvider: SettingsGate,
) : PagingStrategy<Container>(subscriptionProvider) {

    /**
     * Filled from the first successful network load and never cleared here. An empty or null
     * result leaves it empty, so the next call goes to the network again.
     */
    private var items: List<Container> = emptyList()

    /** Construye un PaginationResponse en memoria a partir del cache local. */
    private fun buildPage(list: List<Container>, offset: Int, limit: Int) =
        PaginationResponse(
            items = list.slice(offset..((offset + limit - 1).takeIf { it < list.size } ?: (list.size - 1))),
            offset = offset,
            limit = limit,
            total = list.size,
        )

    /**
     * Unlike the browse-by-date strategy, items are never marked locked here, whatever the
     * subscription state.
     */
    override fun createItem(item: Item): ReleaseData =
        (item as Container).toCompactReleaseData(
            isLivePlayable = metadataProvider.isStreamAvailable(item.id),
            isHighlighted = metadataProvider.isAvailable(item.id),
            sectionSource = ShowFilter.Sony360RA,
        )

    /**
     * Once the cache holds data, every later page is sliced from memory, so server-side changes
     * are not picked up for the life of this instance.
     */
    override suspend fun loadData(offset: Int, limit: Int): ApiResult<PaginationResponse<Container>> {
        // Cache en memoria: si ya tenemos datos, los servimos sin ir a red.
        if (items.isNotEmpty()) return ApiResult.Success(buildPage(items, offset, limit))

        return with(ResultWrapperUtils) {
            // The whole returned list becomes the cache, and the requested page is then cut from
            // it locally.
            dataSource.getContainersPage(offset, limit).map { list ->
                items = list ?: emptyList()
                // Worked example: 45 cached items, offset 40, limit 10. The end index 49 is
                // clamped to 44, the slice 40..44 gives 5 items, and totalNumber is 45. An offset
                // past the end gives an empty range, so the page is empty.
                buildPage(items, offset, limit)
            }
        }
    }

    override fun onItemClick(item: ReleaseData) {
        navigator.openCategory(item.releaseIdValue, ShowOpenedFrom.Browse)
    }
}
