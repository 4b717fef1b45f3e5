package app.home.feature

import android.content.res.Resources
import result.ApiResult
import app.britenia.api.BriteNiaService
import renmefen.RenmeFenProvider
import app.home.section2.HeaderData
import app.home.section2.ReleasesCarouselData
import app.home.section2.SectionItem
import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import javax.inject.Inject
import dagger.hilt.android.scopes.ViewModelScoped
import net.bravatec.multiband.R
import pagination.PaginationResponse
import policy.HomeSections
import app.release.toReleaseData
import releases.ReleaseItem
import request.ResultWrapperUtils
import request.getOrNull
import request.toErrorResult
import section.SectionUseCase
import subscription.SubscriptionProvider

/**
 * Use case for the "New From Favorites" home section.
 *
 * Displays a header and a carousel of releases loaded from the content tray,
 * followed by a space separator.
 *
 * @property repository The content tray service for fetching favorite releases.
 */
@ViewModelScoped
class NewFromFavoritesUseCase @Inject constructor(
    private val repository: BriteNiaService,
    subscriptionProvider: SubscriptionProvider,
    renmeFenProvider: RenmeFenProvider,
    resources: Resources
) : SectionUseCase<Unit>(
    provider = subscriptionProvider,
    sectionRepository = renmeFenProvider,
    resources = resources
) {

    /**
     * Fetches the list of favorite releases from content tray and builds the section UI.
     *
     * @param unit Marker input; no parameters needed to trigger a fetch.
     * @return A result containing header + carousel + space, an empty result when there are
     * no releases, or an error result on failure.
     */
    override suspend fun fetchData(unit: Unit): ApiResult<List<SectionItem>> {
        // Only one page is requested: 20 items from offset 0. The section never pages further.
        val result = repository.fetchBriteNia(
            page = START_OFFSET,
            pageSize = PAGE_SIZE
        )

        // A missing page or a null item list ends the load with the request's error, copied before
        // wrapping.
        val value = result.getOrNull()
        val showDataList = value?.itemList
            ?: return wrap(ResultWrapperUtils.copyError<PaginationResponse<ReleaseItem>, List<SectionItem>>(result.toErrorResult()))

        // The lock state is checked per show id, and the same trial flag is applied to every
        // release.
        val favoriteReleases = showDataList.map { showData ->
            showData.toReleaseData(
                isLivePlayable = isTrialActive,
                isHighlighted = settings.checkPolicy(showData.id).isLocked(),
                sectionSource = screenType
            )
        }

        // With no releases the whole section is dropped, not shown as a header over an empty
        // carousel.
        if (favoriteReleases.isEmpty()) {
            return emptyWrapper()
        }

        // The header delegates clicks only when the page came back nearly full. Of up to 20 items,
        // 14 gives false and 15 gives true.
        val header = HeaderData(
            title = resources.getString(R.string.new_from_favorites),
            canViewAll = favoriteReleases.size >= FULL_PAGE_THRESHOLD,
            section = screenType
        )

        val releaseCarousel = ReleasesCarouselData(
            releases = favoriteReleases,
            section = screenType
        )

        // The order is fixed: header, carousel, then a 40 spacer.
        return wrapItems(listOf(header, releaseCarousel, SpaceData(SpaceSize.Size40)))
    }

    companion object {
        /** The starting offset for content tray pagination. */
        private const val START_OFFSET = 0

        /** The number of items fetched per page. */
        private const val PAGE_SIZE = 20

        /** Minimum item count to show the "view all" delegate UI. */
        private const val FULL_PAGE_THRESHOLD = 15
    }

    override val section: HomeSections.Shelf get() = screenType

    private val screenType = HomeSections.Shelf.NewFromFavorites
}
