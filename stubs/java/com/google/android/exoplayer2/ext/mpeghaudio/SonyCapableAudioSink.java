// Stand-in for ext.mpeghaudio's SonyCapableAudioSink (no published artifact). The real sink adds
// MPEG-H (360 Reality Audio) output through a native decoder that cannot run here. This one hands
// everything on to ExoPlayer's DefaultAudioSink, built from the same arguments.
package com.google.android.exoplayer2.ext.mpeghaudio;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioProcessorChain;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.audio.ForwardingAudioSink;

public final class SonyCapableAudioSink extends ForwardingAudioSink {
  public SonyCapableAudioSink(
      @Nullable AudioCapabilities audioCapabilities,
      AudioProcessorChain audioProcessorChain,
      boolean enableFloatOutput,
      boolean enableAudioTrackPlaybackParams,
      int offloadMode) {
    super(
        new DefaultAudioSink.Builder()
            .setAudioCapabilities(
                audioCapabilities != null
                    ? audioCapabilities
                    : AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES)
            .setAudioProcessorChain(audioProcessorChain)
            .setEnableFloatOutput(enableFloatOutput)
            .setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams)
            .setOffloadMode(offloadMode)
            .build());
  }
}
