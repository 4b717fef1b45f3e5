/*
 * Retrofit interface for releases. It shares one release by id and lists releases, filtered and
 * sorted, a page at a time. Both calls return raw Responses, which DefaultReleasesService wraps.
 */
package app.releases

import app.model.share.ShareReleaseResponse
import releases.ReleaseItem
import pagination.PaginationResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ReleasesApi {

    @POST("api/v1/releases/{releaseId}/share")
    suspend fun shareRelease(
        @Path("releaseId") releaseId: String
    ): Response<ShareReleaseResponse>

    /**
     * artistIds is one query string, so a caller must join several ids into it. The offset and
     * limit values page the results.
     */
    @GET("api/v1/releases")
    suspend fun getReleases(
        @Query("artistIds") artistIds: String,
        @Query("contentType") contentType: String,
        @Query("orderBy") orderBy: String,
        @Query("order") order: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<PaginationResponse<ReleaseItem>>
}
