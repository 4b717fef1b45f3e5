/*
 * Pages through containers matching one assisted source id, turns each into a ReleaseData row and
 * opens the category screen on click. The base PagingStrategy calls loadData for each page and
 * createItem for each loaded item. The SubscriptionProvider goes to the base class, whose
 * preferences decide whether artist names are shown.
 */
package app.paging

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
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
import app.release.toReleaseData
import ui.paging.ActionSink

/**
 * Paging strategy para Browse by Date dentro de una categoría.
 *
 * Extiende [PagingStrategy] con [Container] como tipo de datos nativo.
 * Usa [ContainerApi.searchContainers] con [sourceId] como venuesId.
 */
class BrowseByDatePagingStrategy @AssistedInject constructor(
    subscriptionProvider: SubscriptionProvider,
    private val dataSource: ContainerApi,
    private val metadataProvider: SettingsGate,
    private val navigator: ActionSink,
    @Assisted
    private val sourceId: String,
) : PagingStrategy<Container>(subscriptionProvider) {

    /**
     * Any Item that is not a Container throws ClassCastException here. Live-playable and highlight
     * flags are looked up per id in SettingsGate, and the artist name is shown only when the user
     * is not subscribed.
     */
    override fun createItem(item: Item): ReleaseData =
        (item as Container).toReleaseData(
            isLivePlayable = metadataProvider.isStreamAvailable(item.id),
            isHighlighted = metadataProvider.isAvailable(item.id),
            sectionSource = ShowFilter.ShowsByDate,
            showArtistName = !getPreferences().isSubscribed,
        )

    /**
     * The offset and limit are passed straight to the search and echoed back in the page.
     */
    override suspend fun loadData(offset: Int, limit: Int): ApiResult<PaginationResponse<Container>> {
        return with(ResultWrapperUtils) {
            dataSource.searchContainers(
                query = sourceId,
                offset = offset,
                limit = limit,
            ).map { list ->
                PaginationResponse(
                    items = list ?: emptyList(),
                    offset = offset,
                    limit = limit,
                    total = list?.size,
                )
            }
        }
    }

    override fun onItemClick(item: ReleaseData) {
        // Uses the row's release id as the category to open and tags the visit as coming from
        // Browse.
        navigator.openCategory(item.releaseIdValue, ShowOpenedFrom.Browse)
    }
}
