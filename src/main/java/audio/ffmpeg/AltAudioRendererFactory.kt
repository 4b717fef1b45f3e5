/*
 * Builds a FlacAudioRenderer from the caller's event handler, event listener and audio sink,
 * making a new renderer on each call.
 */
package audio.ffmpeg

import android.os.Handler
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.audio.AudioSink
import com.google.android.exoplayer2.Renderer
import flac.FlacAudioRenderer

object AltAudioRendererFactory {
    /**
     * Lets Java callers write AltAudioRendererFactory.createAudioRenderer(...) without going
     * through INSTANCE.
     */
    @JvmStatic
    fun createAudioRenderer(
        eventHandler: Handler?,
        eventListener: AudioRendererEventListener,
        sink: AudioSink
    ): Renderer {
        return FlacAudioRenderer(
            eventHandler,
            eventListener,
            sink
        )
    }
}
