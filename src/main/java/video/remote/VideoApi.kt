package video.remote

import pagination.PaginationResponse
import releases.ReleaseItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface VideoApi {

    /**
     * offset counts items, not pages; limit is the page size.
     */
    @GET("api/v1/releases/recent")
    suspend fun fetchRecentReleases(
        @Query("contentType") contentType: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<PaginationResponse<ReleaseItem>>
}
