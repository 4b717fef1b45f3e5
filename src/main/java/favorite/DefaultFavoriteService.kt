/*
 * Implements LibraryService's favorites operations by delegating each one to a FavoriteApi
 * endpoint. Every method wraps its API call in RetrofitResponseUtils.instance.execute with a short
 * label, then awaits and returns the resulting ApiResult. Only saving adds local work: it stamps
 * the request body with the current time.
 */
package favorite

import api.library.LibraryService
import result.ApiResult
import app.library.model.SaveFavoriteBody
import app.util5.DateFormatter
import favorites.FavoriteStatusResponse
import favorites.SaveFavoriteResponse
import pagination.PaginationResponse
import releases.ReleaseItem
import request.RetrofitResponseUtils
import java.util.Date

class DefaultFavoriteService(
    private val service: FavoriteApi
) : LibraryService {

    override suspend fun getFavoriteStatus(releaseId: String): ApiResult<FavoriteStatusResponse> =
        RetrofitResponseUtils.instance.execute("get favorite status") {
            service.fetchProfile(releaseId = releaseId)
        }.await()

    /**
     * limit and offset are passed on unchanged as query parameters, and no range check happens
     * here.
     */
    override suspend fun getFavoriteShows(limit: Int, offset: Int): ApiResult<PaginationResponse<ReleaseItem>> =
        RetrofitResponseUtils.instance.execute("get favorite shows") {
            service.fetchLibrary(
                limit = limit,
                offset = offset
            )
        }.await()

    override suspend fun removeFavorite(releaseId: String): ApiResult<Unit> =
        RetrofitResponseUtils.instance.execute("remove favorite") {
            service.deleteItem(releaseId = releaseId)
        }.await()

    override suspend fun saveFavorite(releaseId: String): ApiResult<SaveFavoriteResponse> {
        // The timestamp is taken once, outside the block, so every run of the block sends the same
        // addedAt value.
        val addedAt = DateFormatter.format(Date(System.currentTimeMillis()))
        return RetrofitResponseUtils.instance.execute("save favorite") {
            service.saveFavorite(
                body = SaveFavoriteBody(
                    releaseId = releaseId,
                    addedAt = addedAt
                )
            )
        }.await()
    }
}
