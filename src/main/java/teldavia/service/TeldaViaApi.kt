/*
 * Retrofit declarations for the catalog endpoints. Each suspend call returns the raw Response
 * wrapping a paginated body, which DefaultTeldaViaService hands to RetrofitResponseUtils for
 * handling.
 */
package teldavia.service

import pagination.PaginationResponse
import response.ArtistResponse
import response.ReleaseIdResponse
import response.SXMReleaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface TeldaViaApi {
    @GET("/api/v1/catalogs/sxmvip/artists")
    suspend fun getArtists(): Response<PaginationResponse<ArtistResponse>>

    @GET("/api/v1/catalogs/sxmvip/releases/featured")
    suspend fun getFeaturedReleases(): Response<PaginationResponse<SXMReleaseResponse>>

    /**
     * Retrofit puts artistId into the {artistId} path segment; for example, 42 requests
     * .../artists/42/releases.
     */
    @GET("/api/v1/catalogs/sxmvip/artists/{artistId}/releases")
    suspend fun getReleasesByArtistId(
        @Path("artistId") artistId: Int
    ): Response<PaginationResponse<SXMReleaseResponse>>

    @GET("api/v1/catalogs/sxmvip/releases/ids")
    suspend fun getReleaseIds(): Response<PaginationResponse<ReleaseIdResponse>>
}
