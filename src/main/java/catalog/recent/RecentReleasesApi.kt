/*
 * Two Retrofit calls on the same recent-releases path, each paged by offset and limit and
 * returning a wrapped page of release items; only the first adds an artist filter.
 */
package catalog.recent

import releases.ReleaseItem
import pagination.PaginationResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface RecentReleasesApi {

    @GET("api/v1/releases/recent")
    suspend fun fetchArtistReleases(
        @Query("artistIds") artistIds: String,
        @Query("contentType") contentType: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<PaginationResponse<ReleaseItem>>

    @GET("api/v1/releases/recent")
    suspend fun fetchRecentReleases(
        @Query("contentType") contentType: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<PaginationResponse<ReleaseItem>>

}
