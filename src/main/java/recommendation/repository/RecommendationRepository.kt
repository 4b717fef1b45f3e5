package recommendation.repository

import cache.Clearable
import item.ArtistItem
import item.ReleaseItem

/**
 * Extends Clearable so cached recommendations can be dropped and fetched again.
 */
interface RecommendationRepository : Clearable {
    suspend fun loadRecommendedArtists(): List<ArtistItem>
    suspend fun loadRecommendedReleases(): List<ReleaseItem>
}
