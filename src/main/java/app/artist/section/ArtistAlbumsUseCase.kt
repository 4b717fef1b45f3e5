/*
 * Builds the albums section of an artist page. It fetches the artist's containers and maps each
 * one to release data, with flags looked up per id through Sony360Gate. It then turns the list
 * into a header, a carousel and a spacer. A failed fetch is reported as the last recorded error,
 * and an empty list becomes the base class's empty result.
 */
package app.artist.section

import android.content.res.Resources
import app.api2.ContainerApi
import app.artist.Sony360Gate
import app.artist2.ArtistUseCaseBase
import app.home.section2.HeaderData
import app.home.section2.ReleasesCarouselData
import app.home.section2.SectionItem
import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import app.release.ReleaseData
import app.release.toReleaseData
import renmefen.RenmeFenProvider
import javax.inject.Inject
import net.bravatec.multiband.R
import policy.HomeSections
import request.ResultWrapperUtils
import subscription.SubscriptionProvider
import result.ApiResult
import app.artist2.ArtistUseCaseBase.Params as ArtistParams

class ArtistAlbumsUseCase @Inject constructor(
    subscriptionProvider: SubscriptionProvider,
    renmeFenProvider: RenmeFenProvider,
    resources: Resources,
    private val albumsRepository: ContainerApi,
    private val artistActions: Sony360Gate,
) : ArtistUseCaseBase(subscriptionProvider, renmeFenProvider, resources) {

    override val defaultFilter = HomeSections.CollectionFilter.Albums

    /**
     * It fetches extendedPageSize items but shows only pageSize of them, so the header can tell
     * whether more exist. For example, with a pageSize of 10 and 11 items fetched, canViewAll is
     * true and the carousel holds the first 10.
     */
    override suspend fun loadData(params: ArtistParams): ApiResult<List<SectionItem>> {
        val errors = mutableListOf<ApiResult.Error<*>>()

        // extractValue receives the errors list. The mapped items are used only if that list stays
        // empty and a value came back.
        val albumItems = extractValue(
            albumsRepository.getContainersByVenue(
                params.artistId,
                offset = 1,
                limit = extendedPageSize
            ),
            errors
        )?.map {
            // Each item's two flags come from separate per-id checks on artistActions, and its
            // section source is set to the albums filter.
            it.toReleaseData(
                isLivePlayable = artistActions.isFeatureAvailable(it.id),
                isHighlighted = artistActions.isStreamable(it.id),
                sectionSource = this.defaultFilter,
            )
        }

        return if (errors.isEmpty() && albumItems != null) {
            if (albumItems.isEmpty()) {
                // An empty list gives the base class's empty result rather than a header with no
                // carousel content.
                emptyWrapper()
            } else {
                wrapItems(
                    listOf(
                        HeaderData(
                            title = resources.getString(R.string.albums),
                            canViewAll = albumItems.size > pageSize,
                            section = defaultFilter
                        ),
                        ReleasesCarouselData(
                            releases = albumItems.take(pageSize),
                            section = defaultFilter,
                        ),
                        SpaceData(SpaceSize.Size40),
                    )
                )
            }
        } else {
            // Only the last recorded error is passed on, copied through ResultWrapperUtils.
            wrap(ResultWrapperUtils.copyError(errors.last()))
        }
    }

}
