/*
 * Supplies years scoped to one artist, keeping the repository's order. select navigates to that
 * artist's shows for the chosen year, passing the sourceType given at construction.
 */
package browse.years.strategy

import app.model.artist.ArtistYearsResponse
import evdazo.EvdaZoNavigator
import calendar.CalendarRepository
import request.ResultWrapperUtils
import result.ApiResult

class ArtistYearsStrategy(
    private val artistId: String,
    private val sourceType: String,
    private val browser: EvdaZoNavigator,
    private val repository: CalendarRepository
): YearsStrategy {

    override suspend fun loadYears(): ApiResult<List<String>> {
        val response = repository.getArtistYears(artistId)
        return ResultWrapperUtils.map(response) { extractYears(it) }
    }

    override fun select(year: String) {
        browser.showArtistShowsByYear(artistId, sourceType, year)
    }

    private fun extractYears(response: ArtistYearsResponse?): List<String> {
        // A null response or null showYears yields an empty list instead of an error.
        return response?.showYears ?: listOf()
    }
}
