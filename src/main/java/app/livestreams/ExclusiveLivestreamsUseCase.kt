package app.livestreams

import android.content.res.Resources
import app.home.section2.HeaderData
import app.home.section2.LivestreamsCarouselData
import app.home.section2.RecentLivestreamsCarouselData
import app.home.section2.SectionItem
import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import app.livestream.LivestreamData
import data.timesensitive.LivestreamsHelper
import data.timesensitive.LivestreamsRepository
import data.timesensitive.RefreshTracker
import dagger.hilt.android.scopes.ViewModelScoped as UseCaseScope
import javax.inject.Inject
import renmefen.RenmeFenProvider
import kotlinx.coroutines.launch
import livestream.request.ItemType
import net.bravatec.multiband.R
import policy.HomeSections.BrowseCategory
import request.ResultWrapperUtils
import request.getOrNull
import result.ApiResult
import section.SectionUseCase
import subscription.SubscriptionProvider

/**
 * This use case handles the exclusive live streams section.
 *
 * @property streamManager The manager for fetching live streams.
 */
@UseCaseScope
class ExclusiveLivestreamsUseCase @Inject constructor(
    subscriptionProvider: SubscriptionProvider,
    renmeFenProvider: RenmeFenProvider,
    resources: Resources,
    private val streamManager: LivestreamsRepository
) : SectionUseCase<Unit>(subscriptionProvider, renmeFenProvider, resources) {

    /**
     * Re-emits this section's items whenever the repository reports newly loaded livestreams. It
     * is attached in onReset and detached in cancel.
     */
    private val listener: RefreshTracker<LivestreamData> = object : RefreshTracker<LivestreamData>() {
        override fun onDataLoaded(result: ApiResult<List<LivestreamData>?>) {
            super.onDataLoaded(result)

            // A failed result emits nothing and keeps the current items. A loaded result whose
            // build fails emits an empty list, which clears the section.
            launch {
                // Update the available exclusive live streams data in this section
                result.getOrNull()?.let { livestreams ->
                    val data = buildSections(livestreams).getOrNull()
                    emitItems(data ?: emptyList())
                }
            }
        }
    }

    private val sectionType: BrowseCategory.ExclusiveLivestreams = BrowseCategory.ExclusiveLivestreams

    fun browseCategory(): BrowseCategory.ExclusiveLivestreams = sectionType
    override val section get() = browseCategory()

    /**
     * Fetches exclusive live streams data from the server.
     *
     * @param param This parameter is ignored in this implementation.
     * @return A list of section items containing the fetched live streams data.
     */
    override suspend fun fetchData(param: Unit): ApiResult<List<SectionItem>> {
        // Failures reported through extractValue are collected here. They take precedence over any
        // items returned alongside them.
        val errors = mutableListOf<ApiResult.Error<*>>()
        val items = extractValue(
            streamManager.load(
                LivestreamsRepository.Params(
                    section = BrowseCategory.ExclusiveLivestreams,
                    itemTypes = listOf(ItemType.SEL)
                )
            ),
            errors
        )

        // Any recorded error wins, and only the last one is reported. An empty but successful list
        // gives the empty wrapper instead of building sections.
        return when {
            errors.isEmpty() && items != null -> when {
                items.isEmpty() -> emptyWrapper()
                else -> buildSections(items)
            }
            else -> wrap(ResultWrapperUtils.instance.copyError(errors.last()))
        }
    }

    /**
     * Build the section list using the given available livestreams data
     */
    private fun buildSections(livestreams: List<LivestreamData>): ApiResult<List<SectionItem>> {

        // Current streams come from availableLivestreams, and the recent carousel uses
        // orderedLivestreams.
        val helper = LivestreamsHelper(livestreams)

        // Build exclusive live stream sections
        val exclusiveSection = buildExclusiveSection(
            exclusiveLivestreams = helper.getAvailableLivestreams(),
            hasRecentSection = helper.getOrderedLivestreams().isNotEmpty(),
        )

        // Build recent exclusive live stream sections
        val recentSection = buildRecentSection(
            recentExclusiveLivestreams = helper.getOrderedLivestreams()
        )

        // Combine the generated section items
        val sections = exclusiveSection + recentSection

        return when {
            sections.isEmpty() -> emptyWrapper()
            else -> {
                // Every non-empty result ends with a tertiary-colored 32 spacer followed by a
                // plain 40 spacer.
                val endingSection = listOf(
                    SpaceData(
                        spaceSize = SpaceSize.Size32,
                        backgroundColorResId = R.color.background_tertiary
                    ),
                    SpaceData(SpaceSize.Size40)
                )

                wrapItems(sections + endingSection)
            }
        }
    }

    /**
     * Generates a list of section items for displaying recent live stream data.
     *
     * @param recentExclusiveLivestreams List of recent exclusive livestreams
     */
    private fun buildRecentSection(
        recentExclusiveLivestreams: List<LivestreamData>
    ): List<SectionItem> {

        val items = mutableListOf<SectionItem>()

        // No carousel shown when data is not available
        if (recentExclusiveLivestreams.isEmpty()) {
            // With no recent streams, a single 40 spacer still closes the exclusive section.
            items += SpaceData(SpaceSize.Size40)
        } else {
            items += listOf(

                // "Recent exclusives" section
                SpaceData(
                    spaceSize = SpaceSize.Size32,
                    backgroundColorResId = R.color.background_tertiary
                ),
                HeaderData(
                    title = resources.getString(R.string.recent_exclusives),
                    canViewAll = false,
                    section = BrowseCategory.RecentExclusive,
                    subtitle = resources.getString(R.string.recent_exclusives_subtitle)
                ),
                RecentLivestreamsCarouselData(
                    livestreams = recentExclusiveLivestreams,
                    section = browseCategory()
                )
            )
        }

        return items
    }

    /**
     * Generates a list of section items for displaying exclusive live stream data.
     *
     * @param exclusiveLivestreams List of current exclusive livestreams
     * @param hasRecentSection Boolean to check if the recent section is available to add
     */
    private fun buildExclusiveSection(
        exclusiveLivestreams: List<LivestreamData>,
        hasRecentSection: Boolean
    ): List<SectionItem> {

        val items = mutableListOf<SectionItem>()

        // No carousel shown when data is not available
        if (exclusiveLivestreams.isEmpty() && !hasRecentSection) return items

        // The text varies according to user's subscription type
        val subscribeText = when {
            // Only the all-access subtitle requires both an active subscription and video
            // availability. Anything else gets the "requires all access" text.
            preferences.isSubscribed && preferences.isVideoAvailable -> {
                resources.getString(R.string.exclusive_livestreams_subtitle_all_access)
            }
            else -> {
                resources.getString(R.string.exclusive_livestreams_subtitle_requires_all_access)
            }
        }

        items += listOf(

            // "Exclusive live streams" section
            SpaceData(
                spaceSize = SpaceSize.Size20,
                backgroundColorResId = R.color.background_tertiary
            ),
            HeaderData(
                title = resources.getString(R.string.exclusive_livestreams),
                canViewAll = exclusiveLivestreams.size >= PREVIEW_COUNT,
                section = this.browseCategory(),
                subtitle = subscribeText
            ),
            LivestreamsCarouselData(
                livestreams = exclusiveLivestreams,
                section = browseCategory()
            )
        )

        return items
    }

    override fun onReset() {
        super.onReset()

        // Every reset registers the listener, and cancel unregisters it, so live updates only
        // arrive between the two.
        streamManager.addListener(listener)
    }

    override fun cancel() {
        super.cancel()

        streamManager.removeListener(listener)
    }

    companion object {
        /**
         * Stream count at which the exclusive header switches to title-only.
         */
        private const val PREVIEW_COUNT = 3
    }
}
