// Stand-in for com.github.mmin18.widget.RealtimeBlurView (com.github.mmin18:realtimeblurview, not
// served here). The real view blurs what lies behind it with RenderScript; this one draws the
// translucent overlay that the blur carries, so the content behind is dimmed but not blurred.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import androidx.annotation.Nullable;

public class RealtimeBlurView extends View {
  private static final int OVERLAY_COLOR = 0xAA000000;

  public RealtimeBlurView(Context context) {
    this(context, null);
  }

  public RealtimeBlurView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawColor(OVERLAY_COLOR);
  }
}
