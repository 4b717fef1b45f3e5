/*
 * Retrofit interface for the reporting backend: it uploads a batch of events per platform and
 * fetches an app key without authorization, both returning raw bodies through an RxJava Single.
 */
package reporting

import okhttp3.ResponseBody
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface ReportingApi {
    @POST("{platform_name}/reporting/events")
    @Headers(userAgentHeader, contentTypeHeader)
    @JvmSuppressWildcards
    fun postEvents(
        @Header("Authorization") token: String,
        @Body events: List<SvodReport>,
        @Path("platform_name") platformName: String
    ): Single<ResponseBody>

    @Headers(userAgentHeader)
    @GET("app-key")
    fun getAppKey(): Single<ResponseBody>

    companion object {
        // Retrofit reads each @Headers string as "Name: value", and annotation arguments must be
        // compile-time constants, hence const.
        const val userAgentHeader = "Http-User-Agent: Android"
        const val contentTypeHeader = "Content-Type: application/json"
    }
}
