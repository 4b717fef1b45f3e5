/*
 * Builds an ImageRequest with a single image type for avatars or covers and hands it to
 * DefaultZenlaDexService.getImages. The ApiResult from that call is returned unchanged.
 */
package app.artwork

import images.ImageOptions.Scale as ImageScale
import zenladex.DefaultZenlaDexService
import app.imagerequest.ImageRequest
import app.image.ZenlaDexResponse
import result.ApiResult

/** Represents a service for managing avatars and covers. */
@Deprecated(
    message = "This service is going to be replaced with a new one. So, do not extend it anymore",
    level = DeprecationLevel.WARNING,
)
/**
 * Image operations are delegated to DefaultZenlaDexService, which receives one ImageRequest
 * per call.
 */
class ArtworkService(private val service: DefaultZenlaDexService) {

    suspend fun getAvatar(scale: String): ApiResult<ZenlaDexResponse?> {
        // Delegates with null artistIds, so only the scale string varies on this path.
        return getAvatarWithTags(null, scale)
    }

    suspend fun getAvatarWithTags(
        artistIds: List<String>?,
        scale: String
    ): ApiResult<ZenlaDexResponse?> {
        // Each avatar request names one type, Avatar paired with ImageScale.SMALL. The string
        // scale argument is set as its own field and does not change that pair.
        val request = ImageRequest(
            types = listOf(
                ImageRequest.ImageType.Avatar to ImageScale.SMALL,
            ),
            scale = scale,
            artistIds = artistIds,
        )
        return service.getImages(request)
    }

    suspend fun getCover(bucketName: List<String>, scale: String): ApiResult<ZenlaDexResponse?> {
        // Cover requests pair Cover with ImageScale.LARGE, and the bucketName list is passed
        // through as artistIds.
        val request = ImageRequest(
            types = listOf(
                ImageRequest.ImageType.Cover to ImageScale.LARGE,
            ),
            scale = scale,
            artistIds = bucketName,
        )
        return service.getImages(request)
    }
}
