/*
 * Shows the featured containers as the weekly archives shelf, with no real paging. Every loadData
 * call fetches the full featured list, whatever offset and limit it is given. createItem gets its
 * playable and highlighted flags for each container id from the SettingsGate. A click opens the
 * release's category with WeeklyArchives as the analytics origin.
 */
package app.paging

import app.analytics5.AnalyticsEvents2
import app.api2.ContainerApi
import app.home.SettingsGate
import app.release.ReleaseData
import app.release.toReleaseData
import javax.inject.Inject
import net.bravatec.livephish.backend.apimodel.containers.Container
import pagination.PaginationResponse
import policy.HomeSections
import request.ResultWrapperUtils
import subscription.SubscriptionProvider
import ui.paging.ActionSink
import util.Item
import result.ApiResult

class WeeklyArchivesPagingStrategy @Inject constructor(
    deps: SubscriptionProvider,
    private val api: ContainerApi,
    private val showStates: SettingsGate,
    private val navigator: ActionSink
) : PagingStrategy<Container>(deps) {

    /**
     * A non-Container item throws ClassCastException. The video flag is kept only when isOnlyWifi()
     * is false.
     */
    override fun createItem(item: Item): ReleaseData = (item as Container).toReleaseData(
        isLivePlayable = showStates.isStreamAvailable(item.id),
        isHighlighted = showStates.isAvailable(item.id),
        sectionSource = HomeSections.Shelf.WeeklyArchives,
        hasVideo = !isOnlyWifi()
    )

    /**
     * The offset and limit arguments are ignored, so each call returns the same full list. Offset,
     * limit and total are all reported as 0.
     */
    override suspend fun loadData(
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<Container>> = ResultWrapperUtils.map(api.getFeaturedContainers()) { containers ->
        PaginationResponse(
            items = containers.orEmpty(),
            offset = 0,
            limit = 0,
            total = 0
        )
    }

    /**
     * The category id comes from the clicked release's releaseIdValue.
     */
    override fun onItemClick(release: ReleaseData) {
        navigator.openCategory(
            categoryId = release.releaseIdValue,
            from = AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.WeeklyArchives,
        )
    }
}
