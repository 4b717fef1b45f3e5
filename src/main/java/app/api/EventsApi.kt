package app.api

import app.model.PlaybackTelemetryEntity
import gj0.g0_2
import vl0.a_2
import vl0.o_2

interface EventsApi {
    /**
     * The return type is nullable, so callers must handle a null result.
     */
    @o_2("events")
    suspend fun postEvents(
        @a_2 events: List<PlaybackTelemetryEntity>
    ): g0_2?
}
