/*
 * Declares a Retrofit call that POSTs playback telemetry events to the playbacks endpoint.
 */
package app.api

import app.playback.db.PlaybackTelemetryEvent
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PlaybackApi {
    @POST("playbacks")
    suspend fun postPlaybacks(
        @Body playbacks: List<PlaybackTelemetryEvent>
    ): Response<Void>?
}
