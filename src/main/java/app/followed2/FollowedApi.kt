/*
 * Declares the paged Retrofit GET for favourite artists' releases, sending offset and limit as
 * query parameters and returning a PaginationResponse of ReleaseItem.
 */
package app.followed2

import pagination.PaginationResponse
import releases.ReleaseItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface FollowedApi {

    @GET("api/v1/me/artists/favorite/releases")
    suspend fun getFavoriteReleases(
            @Query("offset")
            offset: Int, @Query("limit")
            limit: Int): Response<PaginationResponse<ReleaseItem>>

}
