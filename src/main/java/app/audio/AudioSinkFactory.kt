/*
 * Builds the audio output stage for playback. It makes an AudioSink by wrapping a caller-supplied
 * processor chain in SonyCapableAudioSink, and a Renderer backed by MpeghAudioRenderer. The object
 * keeps no state, so each call returns a new instance.
 */
package app.audio

import android.content.Context
import android.os.Handler
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.audio.AudioSink
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.exoplayer2.ext.mpeghaudio.SonyCapableAudioSink
import com.google.android.exoplayer2.ext.mpeghaudio.MpeghAudioRenderer
import com.google.android.exoplayer2.Renderer

object AudioSinkFactory {
    fun createAudioSink(
        audioProcessors: DefaultAudioSink.AudioProcessorChain
    ): AudioSink {
        // Only the processor chain comes from the caller; every other argument is a fixed literal,
        // so all sinks built here share the same settings.
        return SonyCapableAudioSink(
            null,
            audioProcessors,
            true,
            false,
            0
        )
    }

    fun createAudioRenderer(
        context: Context,
        eventHandler: Handler?,
        listener: AudioRendererEventListener?
    ): Renderer {
        // The app's private data directory, the parent of filesDir, is passed to MpeghAudioRenderer as its
        // extensions path.
        val extensionsPath = context.filesDir.parent
        return MpeghAudioRenderer(
            eventHandler,
            listener,
            extensionsPath,
            true
        )
    }
}
