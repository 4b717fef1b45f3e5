// Stand-in for the MPEG-H audio renderer of ext.mpeghaudio (no published artifact). The real one
// decodes MPEG-H 3D audio with a native decoder that cannot run here. This one reports every
// format unsupported, so ExoPlayer hands the audio on to its built-in MediaCodec renderer.
package com.google.android.exoplayer2.ext.mpeghaudio;

import android.os.Handler;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public final class MpeghAudioRenderer extends BaseRenderer {
  public MpeghAudioRenderer(
      @Nullable Handler eventHandler,
      @Nullable AudioRendererEventListener eventListener,
      @Nullable String extensionsPath,
      boolean enableFloatOutput) {
    super(C.TRACK_TYPE_AUDIO);
  }

  @Override
  public String getName() {
    return "MpeghAudioRenderer";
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
