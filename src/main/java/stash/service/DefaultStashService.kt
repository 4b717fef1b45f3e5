/*
 * Implements StashService on the StashApi Retrofit interface, wrapping each HTTP Response in an
 * ApiResult through RetrofitResponseUtils.execute followed by await. Every listing method funnels
 * into loadItems, which turns a StashItemsParams into the fetchItems query values. The public
 * methods differ only in the item type, product type and sorting they fix and in which part of the
 * paginated response they keep. Single-item, info and access lookups go to their own endpoints,
 * and the class holds no state beyond the injected API.
 */
package stash.service

import app.stash.StashItemsParams
import pagination.PaginationResponse
import request.RetrofitResponseUtils
import request.map
import result.ApiResult
import app.stash.StashService
import stash.response.StashAccessResponse
import stash.response.StashInfoResponse
import stash.response.StashItem
import stash.response.StashProduct

/**
 * The real stash service that hits the API, with results wrapped in [ApiResult].
 */
class DefaultStashService(private val service: StashApi) : StashService {

    override suspend fun item(id: String): ApiResult<StashItem> {
        // The block only issues the request; execute turns its Response into an ApiResult.
        return RetrofitResponseUtils.execute("stash item") {
            service.fetchItem(id)
        }.await()
    }

    /**
     * Requests a one-item page of audio releases only to read the server's totalCount; the result
     * becomes null when the page is null.
     */
    override suspend fun totalShowsAndAlbums(): ApiResult<Int?> {
        return loadItems(
            StashItemsParams(
                type = StashItemsParams.ItemType.Audio,
                isLive = null,
                sorting = StashItemsParams.SortOrder.PurchaseDateDesc,
                limit = 1,
                offset = 0,
                productTypes = StashProduct.ProductType.Release
            )
        ).map { it?.totalCount }
    }

    /**
     * Delegates to items with the same sorting and window, then keeps only the item list, dropping
     * pagination data such as totalCount.
     */
    override suspend fun purchasedShowAndAlbums(
        sorting: StashItemsParams.SortOrder,
        limit: Int,
        offset: Int
    ): ApiResult<List<StashItem>?> {
        return items(sorting, limit, offset).map { it?.itemList }
    }

    /**
     * Audio releases with caller-chosen sorting, limit and offset; passing isLive as null makes
     * Retrofit omit isCurrentlyLive from the query, so live status is not filtered.
     */
    override suspend fun items(
        sorting: StashItemsParams.SortOrder,
        limit: Int,
        offset: Int
    ): ApiResult<PaginationResponse<StashItem>> {
        return loadItems(
            StashItemsParams(
                type = StashItemsParams.ItemType.Audio,
                isLive = null,
                sorting = sorting,
                limit = limit,
                offset = offset,
                productTypes = StashProduct.ProductType.Release
            )
        )
    }

    /**
     * Video items of any product type, newest show date first; unlike items, only the list is
     * returned, so callers get no total count.
     */
    override suspend fun myEvents(limit: Int, offset: Int): ApiResult<List<StashItem>?> =
        loadItems(
            StashItemsParams(
                type = StashItemsParams.ItemType.Video,
                isLive = null,
                sorting = StashItemsParams.SortOrder.ShowDateDesc,
                limit = limit,
                offset = offset,
                productTypes = StashProduct.ProductType.Any
            )
        ).map { it?.itemList }

    /**
     * Same query as items except productTypes is Single, so singles and releases are paged
     * separately.
     */
    override suspend fun singles(
        sorting: StashItemsParams.SortOrder,
        limit: Int,
        offset: Int
    ): ApiResult<PaginationResponse<StashItem>> {
        return loadItems(
            StashItemsParams(
                type = StashItemsParams.ItemType.Audio,
                isLive = null,
                sorting = sorting,
                limit = limit,
                offset = offset,
                productTypes = StashProduct.ProductType.Single
            )
        )
    }

    /**
     * Counts singles the way totalShowsAndAlbums counts releases, with a page of limit 1 fetched
     * only for its totalCount.
     */
    override suspend fun totalSingles(): ApiResult<Int?> {
        return loadItems(
            StashItemsParams(
                type = StashItemsParams.ItemType.Audio,
                isLive = null,
                sorting = StashItemsParams.SortOrder.PurchaseDateDesc,
                limit = 1,
                offset = 0,
                productTypes = StashProduct.ProductType.Single
            )
        ).map { it?.totalCount }
    }

    private suspend fun info(): ApiResult<StashInfoResponse> {
        return RetrofitResponseUtils.execute("stash info") {
            service.fetchInfo()
        }.await()
    }

    /**
     * The skuId travels as a query parameter, not a path segment.
     */
    override suspend fun access(skuId: String): ApiResult<StashAccessResponse> {
        return RetrofitResponseUtils.execute("stash access") {
            service.fetchAccess(skuId)
        }.await()
    }

    /**
     * The only place where StashItemsParams becomes request values: enums are sent through their
     * value or id strings, and any nullable flag left null is dropped from the URL by Retrofit.
     */
    private suspend fun loadItems(params: StashItemsParams): ApiResult<PaginationResponse<StashItem>> {
        return RetrofitResponseUtils.execute("stash items") {
            service.fetchItems(
                itemTypes = params.type.value,
                isCurrentlyLive = params.isLive,
                sorting = params.sorting.value,
                limit = params.limit,
                offset = params.offset,
                productTypes = params.productTypes.id,
                includePhysical = params.isIncludePhysical
            )
        }.await()
    }
}
