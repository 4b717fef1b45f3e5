/*
 * Declares the Retrofit endpoints for popular tracks and releases. Each one is a suspend GET that
 * sends offset and limit as query parameters and returns a raw Response wrapping a
 * PaginationResponse. Release endpoints are typed as Artist pages and track endpoints as Track
 * pages. Two endpoints are scoped by an artistId path segment, two by the sxmvip catalog path, and
 * two cover the whole catalog.
 */
package mostpopular

import model.Artist
import model.Track
import pagination.PaginationResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MostPopularApi {
    /**
     * Retrofit fills the {artistId} segment from the artistId argument.
     */
    @GET("api/v1/artists/{artistId}/releases/popular")
    suspend fun fetchPopularArtistReleases(
        @Path("artistId") artistId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<PaginationResponse<Artist>>

    /**
     * Returning Response rather than the bare body keeps the HTTP status and error body available
     * to the caller, and Retrofit does not throw on non-2xx codes.
     */
    @GET("api/v1/catalogs/sxmvip/tracks/popular")
    suspend fun fetchPopularSxmTracks(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<PaginationResponse<Track>>

    @GET("api/v1/tracks/popular")
    suspend fun fetchPopularTracks(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<PaginationResponse<Track>>

    @GET("api/v1/releases/popular")
    suspend fun fetchPopularReleases(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<PaginationResponse<Artist>>

    @GET("api/v1/catalogs/sxmvip/releases/popular")
    suspend fun fetchPopularSxmReleases(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<PaginationResponse<Artist>>

    /**
     * This is the track counterpart of fetchPopularArtistReleases; DefaultMostPopularService
     * always calls it with offset 0.
     */
    @GET("api/v1/artists/{artistId}/tracks/popular")
    suspend fun fetchPopularArtistTracks(
        @Path("artistId") artistId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<PaginationResponse<Track>>
}
