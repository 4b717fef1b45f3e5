/*
 * Serves artist images from an ArtworkService and reduces each artist's image list to the URL of
 * its first image. The single-artist call suspends and picks the matching artist out of the
 * response. The list calls run in GlobalScope and hand back a Deferred, so callers must await it.
 * getArtistImages passes null ids on to getArtistImagesByIds.
 */
package app.playlist

import app.api2.ArtistImageApi
import app.artwork.ArtworkService
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import query.ArtistQuery
import request.map
import result.ApiResult

class DefaultImageRepository(
	private val api: ArtworkService,
) : ArtistImageApi {
	/**
	 * imageUrl is null when the response is null, has no artist with this id, or that artist has
	 * no images.
	 */
	override suspend fun getArtistImage(artistId: String, query: ArtistQuery): ApiResult<ArtistImageApi.ArtistImageContainer> {
		return api
			.getCover(
				bucketName = listOf(artistId),
				scale = query.qualifier
			)
			.map { response ->
				ArtistImageApi.ArtistImageContainer(
					artistId = artistId,
					imageUrl = response?.artists?.find { it.artistId == artistId }
						?.images
						?.firstOrNull()
						?.url
				)
			}
	}

	override fun getArtistImages(query: ArtistQuery): Deferred<ApiResult<List<ArtistImageApi.ArtistImageContainer>>> =
		getArtistImagesByIds(ids = null, query = query)

	/**
	 * The async block starts at once in GlobalScope, so its lifetime is not tied to the caller's
	 * scope.
	 */
	override fun getArtistImagesByIds(ids: List<String>?, query: ArtistQuery): Deferred<ApiResult<List<ArtistImageApi.ArtistImageContainer>>> =
		GlobalScope.async {
			api
				.getAvatarWithTags(
					artistIds = ids,
					scale = query.qualifier
				)
				.map { response ->
					response?.artists
						?.map {
							// A null response or null artist list maps to an empty list; an artist
							// with no images gets a null imageUrl.
							ArtistImageApi.ArtistImageContainer(
								artistId = it.artistId,
								imageUrl = it.images
									.firstOrNull()
									?.url
							)
						}.orEmpty()
				}
		}
}
