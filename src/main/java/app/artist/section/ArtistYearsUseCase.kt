/*
 * Builds the by-year section of an artist page from the calendar repository's show years. It
 * returns a header, a carousel of the first pageSize years and a spacer. A recorded error wins
 * over an empty list, which yields the base class's empty wrapper. The title changes when only one
 * year exists.
 */
package app.artist.section

import android.content.res.Resources
import app.artist2.ArtistUseCaseBase
import app.home.section2.HeaderData
import app.home.section2.SectionItem
import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import app.home.section2.YearsCarouselData
import calendar.CalendarRepository
import javax.inject.Inject
import renmefen.RenmeFenProvider
import dagger.hilt.android.scopes.ViewModelScoped
import net.bravatec.multiband.R
import policy.HomeSections
import request.ResultWrapperUtils
import result.ApiResult
import subscription.SubscriptionProvider
import app.artist2.ArtistUseCaseBase.Params as ArtistParams

@ViewModelScoped
class ArtistYearsUseCase @Inject constructor(
    subscriptionProvider: SubscriptionProvider,
    renmeFenProvider: RenmeFenProvider,
    resources: Resources,
    private val repository: CalendarRepository
): ArtistUseCaseBase(subscriptionProvider, renmeFenProvider, resources) {

    private val viewType = HomeSections.CollectionFilter.ByYear.instance

    override val defaultFilter: HomeSections.CollectionFilter.ByYear
        get() = viewType

    override suspend fun loadData(params: ArtistParams): ApiResult<List<SectionItem>> {
        val errors = mutableListOf<ApiResult.Error<*>>()
        val response = repository.getArtistYears(params.artistId)
        val artistYearsResponse = response.extractValue(errors)
        // A null response or null showYears becomes an empty list, so missing data ends in
        // emptyWrapper unless an error was recorded.
        val years = artistYearsResponse?.showYears ?: listOf()

        if (errors.isNotEmpty()) {
            return wrapError(ResultWrapperUtils.copyError(errors.last()))
        } else if (years.isEmpty()) {
            return emptyWrapper()
        }

        val title = if (years.size == 1) {
            resources.getString(R.string.by_year)
        } else {
            // The range uses the first and last entries in the order the repository returned them;
            // for ["2019", "2020", "2023"] the arguments are "2019" and "2023".
            resources.getString(R.string.artist_page_by_year_with_arg, years.first(), years.last())
        }

        // The flag is true only when there are more years than the carousel shows.
        val header = HeaderData(title, years.size > pageSize, defaultFilter)
        val yearsData = YearsCarouselData(years.take(pageSize), defaultFilter)
        val space = SpaceData(SpaceSize.Size40)
        val items = listOf(header, yearsData, space)
        return wrapItems(items)
    }
}
