/*
 * Declares Retrofit suspend endpoints on secureApi.aspx, where the method query fixed in each path
 * selects the operation and the caller supplies developerKey, token and user.
 */
package rendarel

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import app.stash2.AccessibleContainersResponse
import app.stash2.PassesResponse
import app.stash2.StreamStashResponse

interface RendaRelApi {
    /**
     * ordertypes is nullable, and a null value leaves it out of the request; the Response wrapper
     * exposes the HTTP status alongside the parsed body.
     */
    @GET("/secureApi.aspx?method=user.stash")
    suspend fun getStash(
        @Query("developerKey") developerKey: String,
        @Query("token") token: String,
        @Query("user") user: String,
        @Query("ordertypes") orderTypes: Int?,
    ): Response<PassesResponse>

    @GET("/secureApi.aspx?method=user.streamstash")
    suspend fun getStreamStash(
        @Query("developerKey") developerKey: String,
        @Query("token") token: String,
        @Query("user") user: String,
    ): Response<StreamStashResponse>

    @GET("/secureApi.aspx?method=user.accessibleContainers")
    suspend fun getAccessibleContainers(
        @Query("developerKey") developerKey: String,
        @Query("token") token: String,
        @Query("user") user: String,
    ): Response<AccessibleContainersResponse>
}
