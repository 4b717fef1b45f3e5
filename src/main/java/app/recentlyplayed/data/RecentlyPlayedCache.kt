/*
 * Clearable cache contract that returns the recently played releases as a list.
 */
package app.recentlyplayed.data

import cache.Clearable as ClearableCache
import releases.ReleaseItem

interface RecentlyPlayedCache : ClearableCache {
    suspend fun getCachedRecentlyPlayed(): List<ReleaseItem>
}
