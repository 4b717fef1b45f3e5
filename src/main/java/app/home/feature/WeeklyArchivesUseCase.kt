package app.home.feature

import android.content.res.Resources
import result.ApiResult
import app.api2.ContainerApi
import app.home.section2.HeaderData
import app.home.section2.ReleasesCarouselData
import app.home.section2.SectionItem
import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import app.release.fromContainer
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
    /**
     * Cap of 15, kept separate from FeatureConstants.pageSize.
     */
    companion object {
        private const val pageSize = 15
    }

    private val sectionType: HomeSections.Shelf.WeeklyArchives = HomeSections.Shelf.WeeklyArchives

    override fun shelf(): HomeSections.Shelf.WeeklyArchives = sectionType

    override suspend fun loadData(params: Unit): ApiResult<List<SectionItem>> {
        val errorList = mutableListOf<ApiResult<*>>()

        val weeklyResult = weeklySource.getFeaturedContainers()
        val containers = extractValue(weeklyResult, errorList)

        // Any error recorded while extracting ends the load, and the last recorded error is the
        // one reported.
        if (errorList.isNotEmpty() || containers == null) {
            return errorData(ResultWrapperUtils.copyError(errorList.last() as ApiResult.Error))
        }

        // Checked before truncation. take(15) of a non-empty list is never empty, so the carousel
        // always gets at least one release.
        if (containers.isEmpty()) {
            return emptyData()
        }

        val filtered = containers
            .take(pageSize)
            .map { container ->
                val isCurrentAvailable = PolicyChecker
                    .checkContainer(settings, container.containerID)
                    .isPlayable()
                fromContainer(
                    container = container,
                    shelfReady = true,
                    playAvailable = isCurrentAvailable,
                    parentSection = shelf()
                )
            }

        val releaseItems = mutableListOf<SectionItem>(
            HeaderData(resources.getString(R.string.weekly_archives), true, shelf()),
            ReleasesCarouselData(filtered, shelf()),
            SpaceData(SpaceSize.Size40)
        )

        return successData(releaseItems)
    }
}
