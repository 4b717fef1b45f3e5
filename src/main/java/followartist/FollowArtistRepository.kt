/*
 * Keeps an in-memory list of followed artists beside a change counter and a refreshed flag,
 * calling LivestreamService for reads and writes. Mutating calls drop the list so the next
 * getCachedFollowedArtists reloads it, and most also change the counter; once it reaches
 * REFRESH_THRESHOLD, refreshCacheIfNeeded calls trackBannerView a single time until the flag is
 * reset.
 */
package followartist

import app.analytics4.AnalyticsTracker
import app.library.model.SortOrder
import app.util4.ConnectivityMonitor
import response.ArtistResponse as Artist
import follow.FollowArtistResponse
import follow.FollowedStatusResponse
import livestream.api.LivestreamService
import pagination.PaginationResponse
import request.getOrNull
import result.ApiResult

/**
 * Repository for managing followed artists with smart caching.
 */
class FollowArtistRepository(
    private val api: LivestreamService,
    private val cache: AnalyticsTracker,
    private val network: ConnectivityMonitor,
) : FollowArtistStore {
    private var cachedArtists: List<Artist>? = null
    private var changeCount = 0
    private var refreshed = false

    /**
     * Offline it returns an empty list, not the cached one; online it returns the cache, else
     * loads through getFollowedArtists, else an empty list, so null is never returned.
     */
    override suspend fun getCachedFollowedArtists(): List<Artist>? {
        if (!network.isOnline()) return emptyList()
        
        return cachedArtists 
            ?: getFollowedArtists().getOrNull()?.itemList
            ?: emptyList()
    }

    override fun clear() {
        cachedArtists = null
        changeCount = 0
        refreshed = false
    }

    fun isRefreshed() = refreshed

    suspend fun followArtist(id: String): ApiResult<FollowArtistResponse> {
        cachedArtists = null
        changeCount++
        refreshCacheIfNeeded()
        return api.getStreamInfo(id)
    }

    suspend fun followArtists(ids: List<String>): ApiResult<Unit> {
        cachedArtists = null
        changeCount += ids.size
        refreshCacheIfNeeded()
        return api.removeFavorites(ids)
    }

    suspend fun getFollowedArtists(): ApiResult<PaginationResponse<Artist>> {
        val result = api.searchStreams(SortOrder.MostPopular)
        cachedArtists = result.getOrNull()?.itemList
        changeCount = cachedArtists?.size ?: 0
        // Example: loading 5 artists sets changeCount to 5 and refreshed to true, so later follows
        // no longer trigger trackBannerView until clear.
        refreshed = changeCount >= REFRESH_THRESHOLD
        return result
    }

    suspend fun checkFollowing(id: String): ApiResult<FollowedStatusResponse> {
        return api.getStream(id)
    }

    suspend fun unfollowArtist(id: String): ApiResult<Unit> {
        cachedArtists = null
        return api.deleteStream(id)
    }

    suspend fun unfollowArtists(ids: List<String>): ApiResult<Unit> {
        cachedArtists = null
        // Replaces the counter rather than adding: three ids give 3, which triggers
        // trackBannerView if not yet refreshed.
        changeCount = ids.size
        refreshCacheIfNeeded()
        return api.addFavorites(ids)
    }

    private fun refreshCacheIfNeeded() {
        if (changeCount >= REFRESH_THRESHOLD && !refreshed) {
            cache.trackBannerView()
            refreshed = true
        }
    }

    companion object {
        private const val REFRESH_THRESHOLD = 3
    }
}
