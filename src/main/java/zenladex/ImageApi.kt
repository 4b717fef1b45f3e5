/*
 * Retrofit interface with one GET endpoint for artist images that takes its query parameters as a
 * map.
 */
package zenladex

import app.image.ZenlaDexResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

@Deprecated("This service is going to be replaced with a new one. So, do not extend it anymore", level = DeprecationLevel.WARNING)
interface ImageApi {
    /**
     * Without a leading slash, this path is appended to the base URL's path.
     */
    @GET("api/v1/artists/images")
    suspend fun fetchImages(@QueryMap params: Map<String, String>): Response<ZenlaDexResponse>
}
