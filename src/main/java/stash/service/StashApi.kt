/*
 * Retrofit declaration of the stash endpoints; each suspend method returns the raw Response,
 * leaving status and body handling to callers such as DefaultStashService.
 */
package stash.service

import pagination.PaginationResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import stash.response.StashAccessResponse
import stash.response.StashInfoResponse
import stash.response.StashItem

interface StashApi {

    /**
     * A path starting with a slash replaces any path in the base URL, keeping only its host. Null
     * Boolean queries are left out of the request entirely.
     */
    @GET("/api/v1/stash/items")
    suspend fun fetchItems(
        @Query("itemTypes") itemTypes: String,
        @Query("isCurrentlyLive") isCurrentlyLive: Boolean?,
        @Query("sorting") sorting: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("productTypes") productTypes: String,
        @Query("includePhysical") includePhysical: Boolean?,
    ): Response<PaginationResponse<StashItem>>

    /**
     * Retrofit substitutes the id into the path and URL-encodes it.
     */
    @GET("/api/v1/stash/items/{id}")
    suspend fun fetchItem(@Path("id") id: String): Response<StashItem>

    @GET("/api/v1/stash")
    suspend fun fetchInfo(): Response<StashInfoResponse>

    @GET("/api/v1/stash/access")
    suspend fun fetchAccess(
        @Query("skuId") skuId: String
    ): Response<StashAccessResponse>
}
