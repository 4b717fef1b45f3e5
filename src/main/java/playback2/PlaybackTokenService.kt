/*
 * Retrofit service that POSTs the token request to "sessions" and returns the raw Response.
 */
package playback2

import api.playback.PlaybackTokenRequestBody
import api.playback.PlaybackTokenResponse
import retrofit2.http.POST
import retrofit2.Response

interface PlaybackTokenService {

    @POST("sessions")
    suspend fun fetchPlaybackToken(@retrofit2.http.Body reques: PlaybackTokenRequestBody): Response<PlaybackTokenResponse>
}
