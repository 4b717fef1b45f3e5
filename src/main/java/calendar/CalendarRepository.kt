package calendar

import app.model.artist.ArtistYearsResponse
import calendar.remote.CalendarClient
import pagination.PaginationResponse
import response.ArtistResponse
import result.ApiResult

/**
 * Artists by id, the featured artists and the years an artist played, from the REST catalog.
 */
class CalendarRepository(private val client: CalendarClient) {

    suspend fun fetchArtists(artistIds: List<String>?): ApiResult<PaginationResponse<ArtistResponse>> =
        client.getArtists(artistIds)

    suspend fun fetchFeaturedContainers(): ApiResult<PaginationResponse<ArtistResponse>> =
        client.getFeaturedArtists()

    suspend fun getArtistYears(artistId: String): ApiResult<ArtistYearsResponse> =
        client.getArtistYears(artistId)
}
