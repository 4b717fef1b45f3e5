/*
 * Each call suspends and wraps its answer in an ApiResult. The paged calls take a sort order plus
 * limit and offset, and the totals may carry a null count.
 */
package app.stash

import pagination.PaginationResponse
import result.ApiResult
import stash.response.StashAccessResponse
import stash.response.StashItem

/**
 * The user's stash: purchased shows, albums, singles and livestreams, and access to a product.
 */
interface StashService {

    suspend fun item(id: String): ApiResult<StashItem>

    suspend fun totalShowsAndAlbums(): ApiResult<Int?>

    suspend fun purchasedShowAndAlbums(
        sorting: StashItemsParams.SortOrder,
        limit: Int,
        offset: Int
    ): ApiResult<List<StashItem>?>

    /**
     * Unlike purchasedShowAndAlbums, which gives a plain nullable list, this returns the page
     * wrapped in a PaginationResponse.
     */
    suspend fun items(
        sorting: StashItemsParams.SortOrder,
        limit: Int,
        offset: Int
    ): ApiResult<PaginationResponse<StashItem>>

    suspend fun myEvents(limit: Int, offset: Int): ApiResult<List<StashItem>?>

    suspend fun singles(
        sorting: StashItemsParams.SortOrder,
        limit: Int,
        offset: Int
    ): ApiResult<PaginationResponse<StashItem>>

    suspend fun totalSingles(): ApiResult<Int?>

    suspend fun access(skuId: String): ApiResult<StashAccessResponse>
}
