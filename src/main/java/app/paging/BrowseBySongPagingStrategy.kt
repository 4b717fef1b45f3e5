/*
 * Pages the containers matched by a query string and turns each into release data for the
 * shows-by-song filter. loadData passes the query as the artistId of getContainersByArtist, along
 * with the caller's offset and limit. It reports the returned page's size as the total. createItem
 * gets its playable and highlighted flags from the SettingsGate for each container id. A click
 * opens the release's category with Browse as the analytics origin.
 */
package app.paging

import app.analytics5.AnalyticsEvents2
import app.api2.ContainerApi
import app.home.SettingsGate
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

class BrowseBySongPagingStrategy @AssistedInject constructor(
    deps: SubscriptionProvider,
    private val api: ContainerApi,
    private val songProvider: SettingsGate,
    private val navigator: ActionSink,
    @Assisted private val query: String
) : PagingStrategy<Container>(deps) {

    /**
     * Any Item that is not a Container throws ClassCastException here. hasVideo is cleared when
     * isOnlyWifi() is true.
     */
    override fun createItem(item: Item): ReleaseData = (item as Container).toReleaseData(
        isLivePlayable = songProvider.isStreamAvailable(item.id),
        isHighlighted = songProvider.isAvailable(item.id),
        sectionSource = HomeSections.ShowFilter.ShowsBySong,
        hasVideo = !isOnlyWifi()
    )

    /**
     * A page of 12 containers gives total 12 whatever the offset. A null list yields empty items
     * and a null total.
     */
    override suspend fun loadData(
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<Container>> =
        ResultWrapperUtils.map(
            api.getContainersByArtist(
                artistId = query,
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
            from = AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.Browse,
        )
    }
}
