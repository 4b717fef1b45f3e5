/*
 * Writes a PlaybackTelemetryEvent as a flat JSON object whose keys differ from the event's own
 * field names, taking most values from its device.
 */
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
  val gson: Gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()

  override fun serialize(
      src: PlaybackTelemetryEvent?,
      typeOfSrc: Type?,
      context: JsonSerializationContext?
  ): JsonElement {
    return JsonObject().apply {
      // A null event yields an empty object rather than JSON null.
      if (src != null) {
        // The tenant key carries playbackId, and platform carries clientName.
        addProperty("tenant", src.playbackId)
        addProperty("userId", src.device.userId)
        addProperty("trackId", src.device.trackId)
        addProperty("platform", src.clientName)
        addProperty("format", src.device.format)
        addProperty("startedAt", src.device.startedAt)
        addProperty("endedAt", src.device.endedAt)
        addProperty("duration", src.totalDuration)
        addProperty("source", src.device.source)
        add("ranges", gson.toJsonTree(src.chapters))
      }
    }
  }
}
