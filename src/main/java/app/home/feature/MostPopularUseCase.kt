/*
 * Builds the most popular shelf. fetchData asks the pass service for up to fifteen containers for
 * the current login state and converts them to release cards. It then wraps the cards with a
 * header and a trailing spacer. Errors collected while extracting the response become the
 * section's result, and an empty card list yields the empty wrapper.
 */
package app.home.feature

import android.content.res.Resources
import app.home.section2.HeaderData
import app.home.section2.ReleasesCarouselData
import app.home.section2.SectionItem
import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import app.release.toReleaseData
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
        /**
         * Serves as both the request size and the card cap, and the header offers view-all only
         * when the reported total exceeds it.
         */
        private const val MAX_POPULAR_ITEMS = 15
    }

    private val popularType: HomeSections.Shelf = HomeSections.Shelf.MostPopularShelf

    override val section: HomeSections.Shelf get() {
        return popularType
    }

    override suspend fun fetchData(unit: Unit): ApiResult<List<SectionItem>> {
        val errors = ArrayList<ApiResult.Error<*>>()
        val response = popularShowsRepository.fetchContainersByType(
            MAX_POPULAR_ITEMS,
            isLoggedIn
        )

        val pageContainer = extractValue(response, errors)

        return if (errors.isEmpty() && pageContainer != null) {
            // take() keeps the card count at fifteen or fewer even if the container holds more
            // items.
            val popularItems = pageContainer.itemList
                .take(MAX_POPULAR_ITEMS)
                .map { container ->
                    container.toReleaseData(
                        isLivePlayable = isTrialActive,
                        isHighlighted = settings.checkPolicy(container.id).isLocked(),
                        sectionSource = section,
                        hasVideo = true
                    )
                }

            if (popularItems.isEmpty()) {
                return emptyWrapper()
            }

            buildList {
                add(
                    HeaderData(
                        title = resources.getString(R.string.most_popular),
                        canViewAll = (pageContainer.totalCount ?: 0) > MAX_POPULAR_ITEMS,
                        section = section
                    )
                )
                add(ReleasesCarouselData(releases = popularItems, section = section))
                add(SpaceData(SpaceSize.Size40))
            }.let { wrapItems(it) }
        } else {
            wrap(ResultWrapperUtils.copyError<Any?, List<SectionItem>>(errors.last()))
        }
    }
}
