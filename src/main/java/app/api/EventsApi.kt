/*
 * Declares a Retrofit call that POSTs a list of telemetry entities to the events endpoint.
 */
package app.api

import app.model.PlaybackTelemetryEntity
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface EventsApi {
    @POST("events")
    suspend fun postEvents(
        @Body events: List<PlaybackTelemetryEntity>
    ): ResponseBody?
}
