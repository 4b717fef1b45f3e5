/*
 * Builds the audio renderer list for an ExoPlayer instance, adding its own renderers in a set
 * order instead of the base factory's. Two renderers get sinks built here, each with the injected
 * mqaProcessor as its processor chain, then patched by reflection so the sink's float-PCM
 * processor is wrapped in a FormatSwitchingAudioProcessor together with mqaProcessor. The FFmpeg
 * renderer uses the sink handed in by the base factory, and the AudioSinkFactory renderer goes
 * first or last depending on SonyDeviceCheck.
 */
package playback.renderer

import android.content.Context
import android.os.Handler
import app.audio.AudioSinkFactory
import app.audio.FormatSwitchingAudioProcessor
import app.audio.SonyDeviceCheck
import audio.ffmpeg.AltAudioRendererFactory
import audio.ffmpeg.FfmpegRendererFactory
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.audio.AudioProcessor
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.audio.AudioSink
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.common.collect.ImmutableList
import logging.Logger
import com.google.android.exoplayer2.DefaultRenderersFactory as BaseRenderersFactory

internal class NNRenderersFactory(
    private val context: Context,
    private val mqaProcessor: AudioProcessor,
) : BaseRenderersFactory(context) {

    /**
     * Does not call super, so the base factory's audio renderers are not added; only the four
     * renderers below are.
     */
    override fun buildAudioRenderers(
        context: Context,
        extensionRendererMode: Int,
        mediaCodecSelector: MediaCodecSelector,
        drmSessionManager: Boolean,
        audioSink: AudioSink,
        eventHandler: Handler,
        handler: AudioRendererEventListener,
        arrayList: ArrayList<Renderer>,
    ) {
        // This renderer gets a DefaultAudioSink from createAudioSink(false).
        arrayList.add(
            AltAudioRendererFactory.createAudioRenderer(
                eventHandler,
                handler,
                createAudioSink(false),
            )
        )
        // Uses the audioSink supplied by the caller, so its processor chain is not set up here.
        arrayList.add(
            FfmpegRendererFactory.createAudioRenderer(
                eventHandler,
                handler,
                audioSink,
            ),
        )
        // The passed-in selector is ignored in favour of MediaCodecSelector.DEFAULT, decoder
        // fallback is off, and the sink comes from createAudioSink(true).
        arrayList.add(
            MediaCodecAudioRenderer(
                context,
                MediaCodecSelector.DEFAULT,
                false,
                eventHandler,
                handler,
                createAudioSink(true),
            )
        )
        // Built before the availability check, so it is created in both cases and only its
        // position differs.
        val builtInSonyRenderer = AudioSinkFactory.createAudioRenderer(
            context,
            eventHandler,
            handler,
        )
        // Position matters because the default track selection prefers the earlier renderer when
        // two support a track equally.
        val builtInSonyRendererAvailable = SonyDeviceCheck.hasSony360Feature(context)
        Logger.log("Device has built-in Sony renderer: $builtInSonyRendererAvailable")
        // Without a built-in Sony renderer on the device, this one goes first
        if (builtInSonyRendererAvailable) {
            arrayList.add(builtInSonyRenderer)
        } else {
            // Index 0 of the shared list puts it ahead of any renderer already in it, not just the
            // audio ones.
            arrayList.add(0, builtInSonyRenderer)
        }
    }

    /**
     * true takes the AudioSinkFactory sink, false a DefaultAudioSink; either way the reflection
     * patch runs before the sink is returned.
     */
    private fun createAudioSink(useSonyRenderer: Boolean): AudioSink {
        val audioSink = if (useSonyRenderer) {
            createExtensionAudioSink()
        } else {
            createDefaultAudioSink()
        }
        ensureProcessorCompatibility(audioSink)
        return audioSink
    }

    private fun createDefaultAudioSink(): AudioSink {
        // Float output is on and AudioTrack playback params are off, so speed changes reach the
        // processor chain, which pins them at 1.0.
        return DefaultAudioSink.Builder(context)
            .setAudioProcessorChain(AudioProcessorChain(arrayOf(mqaProcessor)))
            .setOffloadMode(0)
            .setEnableFloatOutput(true)
            .setEnableAudioTrackPlaybackParams(false)
            .build()
    }

    private fun createExtensionAudioSink(): AudioSink {
        return AudioSinkFactory.createAudioSink(AudioProcessorChain(arrayOf(mqaProcessor)))
    }

    /**
     * getDeclaredField searches only the sink's exact runtime class, so a sink type lacking the
     * field throws NoSuchFieldException; that, an empty list or a wrong element type all land in
     * the catch, which logs and leaves the sink as built.
     */
    private fun ensureProcessorCompatibility(audioSink: AudioSink) {
        try {
            val processorsField = audioSink.javaClass
                .getDeclaredField("toFloatPcmAvailableAudioProcessors")
                .apply { isAccessible = true }
            // Only element 0 is read, and the set below replaces the whole list with the single
            // wrapper.
            val extractedProcessor = (processorsField.get(audioSink) as ImmutableList<*>)[0] as AudioProcessor
            val wrappedProcessor = FormatSwitchingAudioProcessor(extractedProcessor, mqaProcessor)
            processorsField.set(audioSink, ImmutableList.of(wrappedProcessor))
        } catch (e: Exception) {
            Logger.error(e, "Failed to ensure processors compatibility")
        }
    }
}
