// Stand-in for the vkay94 YouTube-style TimeBar library (com.github.vkay94.timebar, not served here).
// The thumbnail shown above the time bar while scrubbing. The app's listener loads the image for
// a position; a new one is asked for only after the position has moved by durationPerFrame.
package com.github.vkay94.timebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.Nullable;

public class YouTubeTimeBarPreview extends FrameLayout {
  private final ImageView imageView;
  @Nullable private Listener listener;
  private long durationPerFrame = 1000;
  private long lastLoadedPosition = Long.MIN_VALUE;

  public YouTubeTimeBarPreview(Context context) {
    this(context, null);
  }

  public YouTubeTimeBarPreview(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    imageView = new ImageView(context);
    addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public void durationPerFrame(long durationPerFrame) {
    this.durationPerFrame = durationPerFrame;
  }

  public void previewListener(@Nullable Listener listener) {
    this.listener = listener;
    lastLoadedPosition = Long.MIN_VALUE;
  }

  void show(long position, long duration) {
    View parent = (View) getParent();
    if (parent != null && duration > 0) {
      float fraction = Math.min(1f, Math.max(0f, position / (float) duration));
      float x = fraction * parent.getWidth() - getWidth() / 2f;
      setTranslationX(Math.max(0, Math.min(parent.getWidth() - getWidth(), x)));
    }
    if (listener != null
        && (lastLoadedPosition == Long.MIN_VALUE
            || Math.abs(position - lastLoadedPosition) >= durationPerFrame)) {
      lastLoadedPosition = position;
      listener.loadThumbnail(imageView, position);
    }
  }

  public interface Listener {
    void loadThumbnail(ImageView imageView, long position);
  }
}
