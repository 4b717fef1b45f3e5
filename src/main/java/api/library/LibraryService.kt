package api.library

import result.ApiResult
import favorites.FavoriteStatusResponse
import favorites.SaveFavoriteResponse
import pagination.PaginationResponse
import releases.ReleaseItem

/**
 * Every call may return null. fetchLog carries no payload, only success or failure.
 */
interface LibraryService {
  suspend fun fetchProfile(
    containerId: String,
  ): ApiResult<FavoriteStatusResponse>?

  suspend fun lookupInfo(
    page: Int,
    limit: Int,
  ): ApiResult<PaginationResponse<ReleaseItem>>?

  suspend fun fetchLog(
    logType: String,
  ): ApiResult<Unit>?

  suspend fun getLog(
    logType: String,
  ): ApiResult<SaveFavoriteResponse>?
}
