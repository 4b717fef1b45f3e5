/*
 * Fetches artist images by converting an ImageRequest to query parameters and running the call
 * through RetrofitResponseUtils.execute.
 */
package zenladex

import app.image.ZenlaDexResponse
import app.imagerequest.ImageRequest
import request.RetrofitResponseUtils
import result.ApiResult

@Deprecated("This service is going to be replaced with a new one. So, do not extend it anymore", level = DeprecationLevel.WARNING)
class DefaultZenlaDexService(private val api: ImageApi) {
    suspend fun getImages(request: ImageRequest): ApiResult<ZenlaDexResponse?> {
        // await suspends the caller until the Deferred from execute completes.
        return RetrofitResponseUtils.execute("get images") { api.fetchImages(request.toQueryParams()) }.await()
    }
}
