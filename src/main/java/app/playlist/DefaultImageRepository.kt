package app.playlist

import app.api2.ArtistImageApi
import app.artwork.ArtworkService
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import query.ArtistQuery
import request.ResultWrapperUtils.map
import result.ApiResult

class DefaultImageRepository(
	private val api: ArtworkService,
) : ArtistImageApi {
	override suspend fun coverUrlImage(artistId: String, query: ArtistQuery): ApiResult<ArtistImageApi.ArtistImageContainer> {
		return api
			.getCover(
				qualifier = query.qualifier,
				artistIdList = listOf(artistId)
			)
			.map { response ->
				ArtistImageApi.ArtistImageContainer(
					artistId = artistId,
					url = response?.artists?.find { it.artistId == artistId }
						?.images
						?.firstOrNull()
						?.url
				)
			}
	}

	override fun getArtistImages(query: ArtistQuery): Deferred<ApiResult<List<ArtistImageApi.ArtistImageContainer>?>> =
		avatarUrlImagesAsync(ids = null, query = query)

	override fun avatarUrlImagesAsync(ids: List<String>?, query: ArtistQuery): Deferred<ApiResult<List<ArtistImageApi.ArtistImageContainer>?>> =
		GlobalScope.async {
			api
				.getAvatarWithTags(
					ids = ids,
					qualifier = query.qualifier
				)
				.map { response ->
					response?.artists
						?.map {
							ArtistImageApi.ArtistImageContainer(
								artistId = it.artistId,
								url = it.images
									.firstOrNull()
									?.url
							)
						}
				}
		}
}
