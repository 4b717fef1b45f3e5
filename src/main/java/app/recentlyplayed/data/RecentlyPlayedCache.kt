package app.recentlyplayed.data

import cache.ClearableCache
import releases.ReleaseItem

/**
 * The getter never returns null; callers get an empty list when nothing is available.
 */
internal interface RecentlyPlayedCache : ClearableCache {
    suspend fun getCachedRecentlyPlayed(): List<ReleaseItem>
}
