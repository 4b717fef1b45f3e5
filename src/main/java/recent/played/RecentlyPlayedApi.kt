/*
 * Retrofit endpoints sharing the path api/v1/me/recently-played/releases: a GET reads a page of
 * releases and a POST records a played release.
 */
package recent.played

import pagination.PaginationResponse
import app.release.request.ReleasePlayedRequest
import releases.ReleaseItem
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RecentlyPlayedApi {

    /**
     * Offset and limit are sent as query parameters.
     */
    @GET("api/v1/me/recently-played/releases")
    suspend fun getRecentlyPlayedReleases(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<PaginationResponse<ReleaseItem>>

    /**
     * Only the HTTP method separates this call from the GET, and the request object travels as the
     * body.
     */
    @POST("api/v1/me/recently-played/releases")
    suspend fun notifyReleasePlayed(@Body request: ReleasePlayedRequest): Response<Unit>
}
