/*
 * Declares artist image lookups: the two list calls return a Deferred for the caller to await,
 * while the single-container lookup suspends.
 */
package app.api2

import query.ArtistQuery
import kotlinx.coroutines.Deferred
import result.ApiResult

interface ArtistImageApi {

	fun getArtistImages(
		artistIds: ArtistQuery
	): Deferred<ApiResult<List<ArtistImageContainer>>>

	suspend fun getArtistImage(
		containerId: String,
		artistIds: ArtistQuery
	): ApiResult<ArtistImageContainer>

	fun  getArtistImagesByIds(
		containerIds: List<String>?,
		playerSettings: ArtistQuery
	): Deferred<ApiResult<List<ArtistImageContainer>>>

	/**
	 * imageUrl is nullable, so callers must handle an artist with no image.
	 */
	data class ArtistImageContainer(
		val artistId: String,
		val imageUrl: String?
	)
}
