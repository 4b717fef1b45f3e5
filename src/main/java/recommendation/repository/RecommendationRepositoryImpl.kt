/*
 * Loads recommendations from ShowsApi and keeps the first usable page of artists and of releases
 * in memory. Each load first checks connectivity. On a later call it serves the cached list and
 * skips the request. It drops artists the user follows and releases the user has recently played,
 * then trims the rest to a fixed limit. clear() empties both caches, so the next loads fetch
 * again.
 */
package recommendation.repository

import app.util4.ConnectivityMonitor
import followartist.FollowArtistRepository
import response.ArtistResponse as ArtistItem
import request.getOrNull
import releases.ReleaseItem
import javax.inject.Inject
import javax.inject.Singleton
import app.recentlyplayed.data.RecentlyPlayedRepository
import api2.ShowsApi

@Singleton
class RecommendationRepositoryImpl @Inject constructor(
    private val api: ShowsApi,
    private val releaseSource: RecentlyPlayedRepository,
    private val artistSource: FollowArtistRepository,
    private val session: ConnectivityMonitor,
) : RecommendationRepository {

    /**
     * These hold the unfiltered API lists, so follow or play changes apply on the next call
     * without another request.
     */
    private var cachedArtists: List<ArtistItem>? = null
    private var cachedReleases: List<ReleaseItem>? = null

    override suspend fun loadRecommendedArtists(): List<ArtistItem> {
        // When offline it returns early, before touching the cache or the request.
        if (!session.isOnline()) return emptyList()
        // A null followed-artists cache counts as no follows.
        val followedArtistIds = artistSource.getCachedFollowedArtists().orEmpty().map { it.id }
        // A failed request caches null, so the next call fetches again
        val artists = cachedArtists
            ?: api.getRecommendedArtists(INITIAL_OFFSET, ARTISTS_PAGE_SIZE).getOrNull()?.itemList
                .also { cachedArtists = it }
                .orEmpty()
        // Filtering comes before trimming. For example, 50 fetched artists with 3 followed leave
        // 47, of which the first 10 are returned.
        return artists
            .filter { it.id !in followedArtistIds }
            .take(ARTISTS_LIMIT)
    }

    override suspend fun loadRecommendedReleases(): List<ReleaseItem> {
        if (!session.isOnline()) return emptyList()
        // Releases the user has recently played are left out of the recommendations below.
        val recentlyPlayedIds = releaseSource.getCachedRecentlyPlayed().map { it.id }
        // A failed request caches null, so the next call fetches again
        val releases = cachedReleases
            ?: api.getRecommendedReleases(INITIAL_OFFSET, RELEASES_PAGE_SIZE).getOrNull()?.itemList
                .also { cachedReleases = it }
                .orEmpty()
        return releases
            .filter { it.id !in recentlyPlayedIds }
            .take(RELEASES_LIMIT)
    }

    /**
     * This resets both lists together, so the next call to each loader makes a new request.
     */
    override fun clear() {
        cachedArtists = null
        cachedReleases = null
    }

    /**
     * Each page size is larger than its limit, so filtering can drop items and still leave enough
     * to fill the limit.
     */
    companion object {
        private const val INITIAL_OFFSET = 0
        private const val ARTISTS_PAGE_SIZE = 50
        private const val ARTISTS_LIMIT = 10
        private const val RELEASES_PAGE_SIZE = 100
        private const val RELEASES_LIMIT = 20
    }
}
