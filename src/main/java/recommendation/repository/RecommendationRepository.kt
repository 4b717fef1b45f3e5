/*
 * Contract for suspend loaders of recommended artists and releases that, as Clearable, can also be
 * reset.
 */
package recommendation.repository

import cache.Clearable
import response.ArtistResponse as ArtistItem
import releases.ReleaseItem

interface RecommendationRepository : Clearable {
    suspend fun loadRecommendedArtists(): List<ArtistItem>
    suspend fun loadRecommendedReleases(): List<ReleaseItem>
}
