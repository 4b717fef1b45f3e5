/*
 * Builds the home-screen rows for upcoming livestreams, followed by recent livestreams. fetchData
 * first triggers the webcast repository, then loads livestreams and uses LivestreamsHelper to
 * split them into an available list and an ordered list. Each list becomes a group of header,
 * carousel and spacer items. Listeners are added in onReset and removed in cancel, so the two
 * calls must be paired. While registered, pushed livestream data rebuilds and emits the upcoming
 * group, and a webcast notification reruns the whole load.
 */
package app.livestreams

import android.content.res.Resources
import app.home.section2.HeaderData
import app.home.section2.LivestreamsCarouselData
import app.home.section2.RecentLivestreamsCarouselData
import app.home.section2.SectionItem
import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import app.livestream.LivestreamData
import app.playlist.WebcastRepository
import data.timesensitive.LivestreamsHelper
import data.timesensitive.LivestreamsRepository
import data.timesensitive.RefreshTracker
import renmefen.RenmeFenProvider
import kotlinx.coroutines.launch
import net.bravatec.multiband.R
import policy.HomeSections
import result.ApiResult
import request.ResultWrapperUtils
import request.getOrNull
import section.SectionUseCase
import subscription.SubscriptionProvider
import javax.inject.Inject

class UpcomingLivestreamsUseCase @Inject constructor(
    featureAccessProvider: SubscriptionProvider,
    renmeFenProvider: RenmeFenProvider,
    resources: Resources,
    private val repository: LivestreamsRepository,
    private val webcastRepository: WebcastRepository
) : SectionUseCase<Unit>(featureAccessProvider, renmeFenProvider, resources) {

    override val section = HomeSections.BrowseCategory.UpcomingLivestreams
    /**
     * The super call runs first so the base tracker still records every result, including ones
     * that produce nothing to emit.
     */
    private val listener = object : RefreshTracker<LivestreamData>() {

        override fun onDataLoaded(result: ApiResult<List<LivestreamData>?>) {
            super.onDataLoaded(result)
            launch {
                // A result with no list ends the coroutine, so nothing is emitted and the items
                // already shown stay as they are.
                val livestreams = result.getOrNull() ?: return@launch
                val items = buildUpcomingSection(livestreams)
                emitItems(items)
            }
        }
    }

    /**
     * Any webcast repository notification reruns the full fetchData path, not just the upcoming
     * group.
     */
    private val refreshCallback = WebcastRepository.Listener {
        launch {
            load(Unit)
        }
    }

    override suspend fun fetchData(param: Unit): ApiResult<List<SectionItem>> {
        webcastRepository.triggerMyWebcasts()
        // extractValue records failures here. Only when a failure was recorded and no list came
        // back is the last error copied and returned; an error that comes with a list still goes
        // on to build items.
        val errors = mutableListOf<ApiResult.Error<*>>()
        var loadedLivestreams = extractValue(repository.load(
            LivestreamsRepository.Params(
                section = HomeSections.BrowseCategory.UpcomingLivestreams,
                itemTypes = repository.availableTypes
            )
        ), errors)

        if (errors.isNotEmpty() && loadedLivestreams == null) {
            return wrap(ResultWrapperUtils.instance.copyError(errors.last()))
        }

        // A null or empty list returns an empty wrapper, so the section shows no header and no
        // spacers.
        if (loadedLivestreams.isNullOrEmpty()) return emptyWrapper()

        val helper = LivestreamsHelper(loadedLivestreams)
        // For example, 3 available and 0 ordered gives header, carousel and Size20 spacer, then a
        // lone Size40 spacer: 4 items.
        val newList = buildUpcomingSection(helper.getAvailableLivestreams()) +
            buildRecentSection(helper.getOrderedLivestreams())
        return wrapItems(newList)
    }

    /**
     * The header flag is true from MAX_ITEMS up: 2 livestreams gives true, 1 gives false. An empty
     * list gives no items at all.
     */
    private fun buildUpcomingSection(livestreams: List<LivestreamData>): List<SectionItem> {
        return if (livestreams.isNotEmpty()) listOf(
            HeaderData(
                resources.getString(R.string.upcoming_livestreams),
                livestreams.size >= MAX_ITEMS,
                section
            ),
            LivestreamsCarouselData(livestreams, section),
            SpaceData(SpaceSize.Size20)
        ) else emptyList()
    }

    /**
     * With no recent livestreams, a Size40 spacer is still returned so the gap below the upcoming
     * group remains. The header is tagged with the RecentLivestreams section, while the carousel
     * keeps this use case's section.
     */
    private fun buildRecentSection(livestreams: List<LivestreamData>): List<SectionItem> {
        return if (livestreams.isNotEmpty()) listOf(
            HeaderData(
                resources.getString(R.string.recent_livestreams),
                false,
                HomeSections.BrowseCategory.RecentLivestreams,
                resources.getString(R.string.recent_livestreams_subtitle)
            ),
            RecentLivestreamsCarouselData(livestreams, section),
            SpaceData(SpaceSize.Size40)
        ) else listOf(SpaceData(SpaceSize.Size40))
    }

    /**
     * Registering here means a reset after cancel re-adds both listeners that cancel removed.
     */
    override fun onReset() {
        super.onReset()
        repository.addListener(listener)
        webcastRepository.addListener(refreshCallback)
    }

    override fun cancel() {
        super.cancel()
        repository.removeListener(listener)
        webcastRepository.removeListener(refreshCallback)
    }

    companion object {

        /**
         * The livestream count at which the upcoming header flag turns true.
         */
        private const val MAX_ITEMS = 2
    }
}
