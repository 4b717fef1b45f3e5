/*
 * Builds the featured artists shelf for the home screen from the calendar repository's featured
 * containers. fetchData fetches one paginated artist response and ends with an error or empty
 * result if that fails or has no value. Otherwise it maps up to the page size of artists into
 * carousel items and returns a header, a carousel and a spacer through wrapItems. The section,
 * resources and wrapping helpers come from SectionUseCase.
 */
package app.home.feature

import android.content.res.Resources
import result.ApiResult
import app.home.section2.ArtistsCarouselData
import app.home.section2.HeaderData
import app.home.section2.SectionItem
import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import artist2.ArtistMapper
import response.ArtistResponse as Artist
import image.ImageUrlBuilder
import calendar.CalendarRepository
import javax.inject.Inject
import renmefen.RenmeFenProvider
import dagger.hilt.android.scopes.ViewModelScoped
import net.bravatec.multiband.R
import pagination.PaginationResponse
import policy.HomeSections
import request.ResultWrapperUtils
import section.SectionUseCase
import subscription.SubscriptionProvider

@ViewModelScoped
class FeaturedArtistsUseCase @Inject constructor(
    subscriptions: SubscriptionProvider,
    resources: Resources,
    renmeFenProvider: RenmeFenProvider,
    private val featuredSource: CalendarRepository
) : SectionUseCase<Unit>(
    subscriptions, renmeFenProvider, resources
) {
    private val sectionType: HomeSections.Shelf = HomeSections.Shelf.FeaturedArtists

    override val section: HomeSections.Shelf get() = sectionType

    override suspend fun fetchData(params: Unit): ApiResult<List<SectionItem>> {
        val errorList = mutableListOf<ApiResult.Error<*>>()

        val featuredResult = featuredSource.fetchFeaturedContainers()
        val featuredArtists: PaginationResponse<Artist>? =
            extractValue(featuredResult, errorList)

        // Any collected error or a null value ends the load. The elvis returns emptyWrapper when
        // the value is null with no error; otherwise the last error is copied into the section's
        // result type.
        if (errorList.isNotEmpty() || featuredArtists == null) {
            return wrap(ResultWrapperUtils.copyError<Any?, List<SectionItem>>(errorList.lastOrNull() ?: return emptyWrapper()))
        }

        // Caps the list at FeatureConstants.pageSize before mapping, so 40 artists yield 25 items
        // in response order.
        val featuredFiltered = featuredArtists.itemList
            .take(FeatureConstants.pageSize)
            .map { artist ->
                ArtistMapper.map(
                    artist,
                    resources,
                    ImageUrlBuilder.ImageScale.MEDIUM,
                    section
                )
            }

        // Returns the empty result rather than a header above an empty carousel.
        if (featuredFiltered.isEmpty()) {
            return emptyWrapper()
        }

        val featuredArtistItems = mutableListOf<SectionItem>(
            HeaderData(resources.getString(R.string.featured_artists), false, section),
            ArtistsCarouselData(featuredFiltered, section),
            SpaceData(SpaceSize.Size40)
        )

        return wrapItems(featuredArtistItems)
    }
}
