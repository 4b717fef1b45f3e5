package calendar.remote

import app.model.artist.ArtistYearsResponse
import pagination.PaginationResponse
import response.ArtistResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Artist lookups of the REST catalog (RegularCatalogSession).
 */
interface CalendarApi {

    /** The artists with the given comma-separated ids; all artists when none are given. */
    @GET("api/v1/artists")
    suspend fun getArtists(
        @Query("artistIds") artistIds: String?
    ): Response<PaginationResponse<ArtistResponse>>

    @GET("api/v1/artists/featured")
    suspend fun getFeaturedArtists(): Response<PaginationResponse<ArtistResponse>>

    @GET("api/v1/artists/{artistId}/years")
    suspend fun getArtistYears(
        @Path("artistId") artistId: String
    ): Response<ArtistYearsResponse>
}
