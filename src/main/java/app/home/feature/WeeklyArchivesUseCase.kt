/*
 * Builds the weekly archives shelf for the home screen from the container API's featured
 * containers. fetchData returns an error or empty result when the fetch fails, yields null or
 * yields an empty list. Otherwise it maps up to 15 containers into release data whose flags follow
 * each container's policy check. The result is a header, a release carousel and a spacer wrapped
 * through wrapItems.
 */
package app.home.feature

import android.content.res.Resources
import result.ApiResult
import app.api2.ContainerApi
import app.home.section2.HeaderData
import app.home.section2.ReleasesCarouselData
import app.home.section2.SectionItem
import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import app.release.toReleaseData
import javax.inject.Inject
import renmefen.RenmeFenProvider
import net.bravatec.multiband.R
import policy.HomeSections
import policy.PolicyChecker
import request.ResultWrapperUtils
import section.SectionUseCase
import subscription.SubscriptionProvider

class WeeklyArchivesUseCase @Inject constructor(
    subscriptions: SubscriptionProvider,
    renmeFenProvider: RenmeFenProvider,
    resources: Resources,
    private val weeklySource: ContainerApi
) : SectionUseCase<Unit>(
    subscriptions, renmeFenProvider, resources
) {
    companion object {
        /**
         * Inside this class, this 15 shadows FeatureConstants.pageSize from the same package.
         */
        private const val pageSize = 15
    }

    private val sectionType: HomeSections.Shelf.WeeklyArchives = HomeSections.Shelf.WeeklyArchives

    override val section: HomeSections.Shelf.WeeklyArchives get() = sectionType

    override suspend fun fetchData(params: Unit): ApiResult<List<SectionItem>> {
        val errorList = mutableListOf<ApiResult.Error<*>>()

        val weeklyResult = weeklySource.getFeaturedContainers()
        val containers = extractValue(weeklyResult, errorList)

        if (errorList.isNotEmpty() || containers == null) {
            // As in the featured shelf, a null value with no collected error returns emptyWrapper;
            // otherwise the last error is copied into the section's result type.
            return wrap(ResultWrapperUtils.copyError<Any?, List<SectionItem>>(errorList.lastOrNull() ?: return emptyWrapper()))
        }

        if (containers.isEmpty()) {
            return emptyWrapper()
        }

        // Only the first 15 containers are policy checked and mapped, so 20 containers yield 15
        // releases.
        val filtered = containers
            .take(pageSize)
            .map { container ->
                val isCurrentAvailable = settings
                    .checkPolicy(container.containerID)
                    .isFreelyPlayable()
                // The two flags are always opposites. A freely playable container is live playable
                // and not highlighted; any other container is highlighted and not live playable.
                container.toReleaseData(
                    isLivePlayable = isCurrentAvailable,
                    isHighlighted = !isCurrentAvailable,
                    sectionSource = section
                )
            }

        val releaseItems = mutableListOf<SectionItem>(
            HeaderData(resources.getString(R.string.weekly_archives), true, section),
            ReleasesCarouselData(filtered, section),
            SpaceData(SpaceSize.Size40)
        )

        return wrapItems(releaseItems)
    }
}
