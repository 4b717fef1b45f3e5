package app.home.feature

import android.content.res.Resources
import app.home.section2.HeaderData
import app.home.section2.ReleasesCarouselData
import app.home.section2.SectionItem
import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import app.release.fromCatalogDefaults
import javax.inject.Inject
import renmefen.RenmeFenProvider
import dagger.hilt.android.scopes.ViewModelScoped
import net.bravatec.multiband.R
import pass.service.PassService
import policy.HomeSections
import request.ResultWrapperUtils
import subscription.SubscriptionProvider
import section.SectionUseCase
import result.ApiResult

@ViewModelScoped
class MostPopularUseCase @Inject constructor(
    subscriptionProvider: SubscriptionProvider,
    renmeFenProvider: RenmeFenProvider,
    resources: Resources,
    private val popularShowsRepository: PassService
) : SectionUseCase<Unit>(
    provider = subscriptionProvider,
    sectionRepository = renmeFenProvider,
    resources = resources
) {
    companion object {
        private const val MAX_POPULAR_ITEMS = 15
    }

    private val popularType: HomeSections.Shelf = HomeSections.Shelf.MostPopularShelf

    override fun shelf(): HomeSections.Shelf {
        return popularType
    }

    override suspend fun loadData(unit: Unit): ApiResult<List<SectionItem>> {
        val errors = ArrayList<ApiResult.Error>()
        // The logged-in state decides isLocalData, and later whether the section counts as a
        // free-release section.
        val response = popularShowsRepository.fetchContainersByType(
            maxCount = MAX_POPULAR_ITEMS,
            isLocalData = isLoggedIn()
        )

        val pageContainer = response.extractValue(errors)

        return if (errors.isEmpty() && pageContainer != null) {
            // Caps the carousel at 15 even if the response carries more items.
            val popularItems = pageContainer.itemList
                .take(MAX_POPULAR_ITEMS)
                .map { container ->
                    container.fromCatalogDefaults(
                        isTrialActive = isTrialActive(),
                        isLockedIcon = settings.checkPolicy(container.id).isLocked(),
                        contentType = shelf(),
                        isFreeReleaseSection = !isLoggedIn()
                    )
                }

            // An empty carousel yields an empty result instead of a lone header.
            if (popularItems.isEmpty()) {
                return emptyWrapper()
            }

            buildList {
                add(
                    HeaderData(
                        title = resources.getString(R.string.most_popular),
                        showMoreButton = (pageContainer.totalCount ?: 0) > MAX_POPULAR_ITEMS,
                        contentType = shelf()
                    )
                )
                add(ReleasesCarouselData(releaseList = popularItems, contentType = shelf()))
                add(SpaceData(SpaceSize.Size40))
            }.wrapItems()
        } else {
            // Reached on any collected error or a null container; the last error is the one
            // reported.
            ResultWrapperUtils.copyError(errors.last()).wrap()
        }
    }
}
