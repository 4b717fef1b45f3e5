// Stand-in for ExoPlayer's extension-ffmpeg (not served at 2.19.1) FfmpegAudioRenderer. The real renderer decodes with
// FFmpeg through native code, which cannot run here. This one reports every format unsupported, so
// ExoPlayer hands the audio on to its built-in MediaCodec renderer.
package com.google.android.exoplayer2.ext.ffmpeg;

import android.os.Handler;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.AudioSink;

public final class FfmpegAudioRenderer extends BaseRenderer {
  public FfmpegAudioRenderer(
      @Nullable Handler eventHandler,
      @Nullable AudioRendererEventListener eventListener,
      AudioSink audioSink) {
    super(C.TRACK_TYPE_AUDIO);
  }

  @Override
  public String getName() {
    return "FfmpegAudioRenderer";
  }

  @Override
  public int supportsFormat(Format format) {
    return RendererCapabilities.create(C.FORMAT_UNSUPPORTED_TYPE);
  }

  @Override
  public void render(long positionUs, long elapsedRealtimeUs) {}

  @Override
  public boolean isReady() {
    return false;
  }

  @Override
  public boolean isEnded() {
    return true;
  }
}
