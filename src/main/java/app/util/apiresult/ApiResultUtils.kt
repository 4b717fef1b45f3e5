/*
 * Converts the items of a paged API result while keeping its start index, page size and total
 * count, and carries error results across to the new item type.
 */
package app.util.apiresult

import pagination.PaginationResponse
import request.getOrNull
import result.ApiResult

fun <T, K> ApiResult<PaginationResponse<T>>.mapResult(function: (T) -> K): ApiResult<PaginationResponse<K>> {
    val response: PaginationResponse<T>? = this.getOrNull()
    return if (response != null) {
        ApiResult.Success(
            PaginationResponse(
                response.itemList.map {
                    function.invoke(it)
                },
                response.startIndex,
                response.pageSize,
                response.totalCount
            )
        )
    } else if (this is ApiResult.HttpError) {
        ApiResult.HttpError(code = this.code, message = this.message, errorBody = this.errorBody)
    } else if (this is ApiResult.Failure) {
        ApiResult.Failure(exception = this.exception)
    } else {
        // Any other result without a response, which neither error branch matches, becomes a
        // Failure with a fixed message.
        ApiResult.Failure(IllegalStateException("Failed to transform error"))
    }
}
