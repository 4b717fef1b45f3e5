/*
 * Retrofit declarations of the followed-artist endpoints. The collection path lists and adds
 * followed artists, and the per-artist path reads follow status and removes one. Every call
 * suspends and returns the raw Response, which FollowArtistService turns into an ApiResult.
 */
package followartist.remote

import follow.FollowArtistResponse
import follow.FollowedStatusResponse
import pagination.PaginationResponse
import response.ArtistResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The signed-in user's followed artists (FollowArtistServiceSession).
 */
interface FollowArtistApi {

    /**
     * FollowArtistService sends SortOrder.value as the sorting parameter.
     */
    @GET("api/v1/me/artists/favorite")
    suspend fun getFollowedArtists(
        @Query("sorting") sorting: String
    ): Response<PaginationResponse<ArtistResponse>>

    @POST("api/v1/me/artists/favorite")
    suspend fun followArtist(
        @Body body: FollowArtistBody
    ): Response<FollowArtistResponse>

    @GET("api/v1/me/artists/{artistId}/favorite")
    suspend fun getFollowedStatus(
        @Path("artistId") artistId: String
    ): Response<FollowedStatusResponse>

    @DELETE("api/v1/me/artists/{artistId}/favorite")
    suspend fun unfollowArtist(
        @Path("artistId") artistId: String
    ): Response<Unit>
}
