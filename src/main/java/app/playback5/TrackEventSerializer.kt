package app.playback5

import app.playback.db.PlaybackTelemetryEvent
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class TrackEventSerializer : JsonSerializer<PlaybackTelemetryEvent> {
  val gson: Gson = GsonBuilder().l().f()

  override fun a(
      src: PlaybackTelemetryEvent?,
      typeOfSrc: Type?,
      context: JsonSerializationContext?
  ): JsonElement {
    return JsonObject().apply {
      // A null source produces an empty JSON object instead of failing.
      if (src != null) {
        // The "tenant" key is filled from playbackId.
        Y("tenant", src.playbackId)
        Y("userId", src.device.userId)
        Y("trackId", src.device.trackId)
        Y("platform", src.clientName)
        Y("format", src.device.format)
        Y("startedAt", src.device.startedAt)
        Y("endedAt", src.device.endedAt)
        W("duration", src.totalDuration)
        Y("source", src.device.source)
        // Chapters are serialized with this class's own gson instance, not the passed context.
        S("ranges", gson.K(src.chapters))
      }
    }
  }
}
