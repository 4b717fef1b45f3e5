/*
 * Fetches up to 100 recently played releases from the catalog service and keeps the latest result
 * in memory. Cached reads return that copy or fall back to a fetch, which refills it.
 * removeRecentlyPlayed reorders the cached list before logging the event.
 */
package app.recentlyplayed.data

import result.ApiResult
import app.service.CatalogService
import javax.inject.Inject
import javax.inject.Singleton
import net.bravatec.apiresult.exception.UnauthorizedException
import request.getOrNull
import pagination.PaginationResponse
import releases.ReleaseItem
import timber.log.Timber

@Singleton
class RecentlyPlayedRepository @Inject constructor(
    private val api: CatalogService,
) : RecentlyPlayedCache {

    private var cachedReleases: List<ReleaseItem>? = null

    override suspend fun getCachedRecentlyPlayed(): List<ReleaseItem> {
        cachedReleases?.let { return it }
        // An empty cache list is returned as is; a failed fallback fetch yields an empty list.
        return getRecentlyPlayedReleases().getOrNull()?.itemList.orEmpty()
    }

    override fun clear() {
        cachedReleases = null
    }

    suspend fun getRecentlyPlayedReleases(): ApiResult<PaginationResponse<ReleaseItem>> {
        val result = api.getReleases(
            limit = LIMIT,
            offset = OFFSET
        )
        // A 401 is only logged, and the result is still returned.
        if (result is ApiResult.HttpError && result.code == 401) {
            Timber.e(UnauthorizedException("recently played"))
        }

        // A failed result sets the cache to null, so the next cached read fetches again.
        cachedReleases = result.getOrNull()?.itemList
        return result
    }

    suspend fun removeRecentlyPlayed(releaseId: String): ApiResult<Unit> {
        promoteRecentlyPlayed(releaseId)
        // The cache is reordered before the call, whatever logEvent returns.
        return api.logEvent(releaseId)
    }

    // Moves the release to the front of the cache; drops the cache if the release is not in it.
    private fun promoteRecentlyPlayed(releaseId: String) {
        val cached = cachedReleases ?: return
        val index = cached.indexOfFirst { it.id == releaseId }
        // For cached [a, b, c] and id c, index 2 gives [c, a, b].
        cachedReleases = index.takeIf { it != -1 }?.let { selectedIndex ->
            cached.toMutableList().apply {
                add(0, removeAt(selectedIndex))
            }
        }
    }

    companion object {
        private const val OFFSET = 0
        private const val LIMIT = 100
    }
}
