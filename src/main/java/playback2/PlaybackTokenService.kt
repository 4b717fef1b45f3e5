package playback2

import api.playback.PlaybackTokenRequestBody
import api.playback.PlaybackTokenResponse
import retrofit2.http.POST
import rl0.w_2

interface PlaybackTokenService {

    /**
     * Requests a session token; a non-empty token turns on session tracking.
     */
    @POST("sessions")
    suspend fun fetchPlaybackToken(@retrofit2.http.Body reques: PlaybackTokenRequestBody): w_2<PlaybackTokenResponse>
}
