/*
 * Retrofit declaration of the GET request to the relative path api/v1/livestreams, with every
 * filter sent as a query parameter.
 */
package livestreams

import livestream2.LivestreamResponse
import pagination.PaginationResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface LivestreamsApi {

    @GET("api/v1/livestreams")
    suspend fun getLivestreams(@QueryMap params: Map<String, String>): Response<PaginationResponse<LivestreamResponse>>
}
