/*
 * Each call wraps one CalendarApi request in RetrofitResponseUtils.execute under its own label and
 * awaits it, so CalendarRepository gets an ApiResult instead of a Retrofit Response.
 */
package calendar.remote

import app.model.artist.ArtistYearsResponse
import pagination.PaginationResponse
import request.RetrofitResponseUtils
import response.ArtistResponse
import result.ApiResult

/**
 * Runs the [CalendarApi] calls and turns each answer into an [ApiResult].
 */
class CalendarClient(private val api: CalendarApi) {

    /**
     * A null list sends no artistIds parameter, and ["a","b"] is sent as "a,b".
     */
    suspend fun getArtists(artistIds: List<String>?): ApiResult<PaginationResponse<ArtistResponse>> =
        RetrofitResponseUtils.execute("get artists") { api.getArtists(artistIds?.joinToString(",")) }.await()

    suspend fun getFeaturedArtists(): ApiResult<PaginationResponse<ArtistResponse>> =
        RetrofitResponseUtils.execute("get featured artists") { api.getFeaturedArtists() }.await()

    suspend fun getArtistYears(artistId: String): ApiResult<ArtistYearsResponse> =
        RetrofitResponseUtils.execute("get artist years") { api.getArtistYears(artistId) }.await()
}
