/*
 * Declares the Retrofit endpoints for the current user's favorite releases, each a suspend call
 * returning the raw Response for DefaultFavoriteService to wrap. The paths are relative, so they
 * resolve against the base URL of the Retrofit instance that builds this interface.
 */
package favorite

import app.library.model.SaveFavoriteBody
import favorites.FavoriteStatusResponse
import favorites.SaveFavoriteResponse
import pagination.PaginationResponse
import releases.ReleaseItem
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FavoriteApi {

    /**
     * This shares its path with deleteItem, and only the HTTP method differs: this reads the
     * favorite mark while deleteItem clears it.
     */
    @GET("api/v1/me/releases/{releaseId}/favorite")
    suspend fun fetchProfile(
        @Path("releaseId")
        releaseId: String
    ): Response<FavoriteStatusResponse>

    /**
     * This uses the same collection path as saveFavorite, and GET pages through it by limit and
     * offset.
     */
    @GET("api/v1/me/releases/favorite")
    suspend fun fetchLibrary(
        @Query("limit")
        limit: Int,
        @Query("offset")
        offset: Int
    ): Response<PaginationResponse<ReleaseItem>>

    @DELETE("api/v1/me/releases/{releaseId}/favorite")
    suspend fun deleteItem(
        @Path("releaseId")
        releaseId: String
    ): Response<Unit>

    @POST("api/v1/me/releases/favorite")
    suspend fun saveFavorite(
        @Body body: SaveFavoriteBody
    ): Response<SaveFavoriteResponse>
}
