/*
 * Whitelist lookups: artists and release-id membership from the loaded list, plus catalog releases
 * overall or for one artist.
 */
package whitelist

import response.ArtistResponse
import response.SXMReleaseResponse
import result.ApiResult

interface WhitelistRepository {
    suspend fun getArtists(): ApiResult<List<ArtistResponse>>
    fun containsReleaseId(releaseId: String): Boolean
    suspend fun getCatalogItems(): ApiResult<List<SXMReleaseResponse>>
    suspend fun getCatalogItemsFor(id: String): ApiResult<List<SXMReleaseResponse>>
}
