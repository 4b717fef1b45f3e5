package app.api

import app.playback.db.PlaybackTelemetryEvent
import rl0.w_2
import vl0.a_2
import vl0.o_2

interface PlaybackApi {
    /**
     * Nullable result; the Void type argument means no typed payload is expected.
     */
    @o_2("playbacks")
    suspend fun postPlaybacks(
        @a_2 playbacks: List<PlaybackTelemetryEvent>
    ): w_2<Void>?
}
