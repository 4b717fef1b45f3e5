package app.playback5

import app.playback.db.PlaybackTelemetryEvent
import eo.f_2
import eo.g_2
import eo.l_2
import eo.n_2
import eo.q_2
import eo.r_2
import java.lang.reflect.Type

class TrackEventSerializer : r_2<PlaybackTelemetryEvent> {
  val gson: f_2 = g_2().l().f()

  override fun a(
      src: PlaybackTelemetryEvent?,
      typeOfSrc: Type?,
      context: q_2?
  ): l_2 {
    return n_2().apply {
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
