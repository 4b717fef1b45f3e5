/*
 * Supplies DefaultAudioSink with a fixed processor array while holding playback at normal speed:
 * any requested speed is answered with 1.0, so no output frames are reported as skipped and media
 * duration equals playout duration.
 */
package playback.renderer

import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.audio.AudioProcessor
import com.google.android.exoplayer2.audio.DefaultAudioSink

class AudioProcessorChain(
    private val processors: Array<AudioProcessor>,
) : DefaultAudioSink.AudioProcessorChain {

    override fun getAudioProcessors(): Array<AudioProcessor> = processors

    override fun applyPlaybackParameters(playbackParameters: PlaybackParameters): PlaybackParameters =
        PlaybackParameters(1.0f)

    override fun applySkipSilenceEnabled(skipSilenceEnabled: Boolean): Boolean = skipSilenceEnabled

    override fun getSkippedOutputFrameCount(): Long = 0

    override fun getMediaDuration(playoutDuration: Long): Long = playoutDuration
}
