/*
 * Suspending calls read, add and remove favorite releases, each wrapping its outcome in an
 * ApiResult. getFavoriteShows pages by limit and offset.
 */
package api.library

import result.ApiResult
import favorites.FavoriteStatusResponse
import favorites.SaveFavoriteResponse
import pagination.PaginationResponse
import releases.ReleaseItem

/** The user's favorite releases ("My Library"). */
interface LibraryService {
  suspend fun getFavoriteStatus(releaseId: String): ApiResult<FavoriteStatusResponse>

  suspend fun getFavoriteShows(limit: Int, offset: Int): ApiResult<PaginationResponse<ReleaseItem>>

  suspend fun removeFavorite(releaseId: String): ApiResult<Unit>

  suspend fun saveFavorite(releaseId: String): ApiResult<SaveFavoriteResponse>
}
