/*
 * Draws a 5-by-5 grid of short lines over the view, each showing the velocity that the parent
 * MotionLayout reports for that point of this view, scaled by lengthScale and pointing away from
 * the direction of motion. The host layout is found lazily in onDraw. The first draw that finds no
 * host stores the parent if it is a MotionLayout and draws no lines, so lines appear from a later
 * draw, such as one posted by onLayout. Tail color, velocity mode and tail scale come from XML
 * attributes read once in init.
 */
package app.motion.telltales;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.MockView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewParent;

import androidx.constraintlayout.widget.R;

public class MotionTelltales extends MockView {
  private static final String TAG = "MotionTelltales";

  MotionLayout telltaleHost;

  private Paint paint = new Paint();
  float[] vector = new float[2];
  Matrix matrix = new Matrix();
  int drawMode = 0;

  public MotionTelltales(Context context) {
    super(context);
    init(context, null);
  }

  public MotionTelltales(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public MotionTelltales(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  /**
   * Field initializers run before the constructor bodies, so these defaults are in place when init
   * reads them as fallbacks for attributes that are absent.
   */
  int color = 0xFFFF00FF;
  float lengthScale = .25f;

  private void init(Context context, AttributeSet attrs) {
    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MotionTelltales);

      int N = a.getIndexCount();
      for (int i = 0; i < N; i++) {
        int attr = a.getIndex(i);
        if (attr == R.styleable.MotionTelltales_telltales_tailColor) {
          color = a.getColor(attr, color);
        } else if (attr == R.styleable.MotionTelltales_telltales_velocityMode) {
          drawMode = a.getInt(attr, drawMode);
        } else if (attr == R.styleable.MotionTelltales_telltales_tailScale) {
          lengthScale = a.getFloat(attr, lengthScale);
        }
      }
      a.recycle();
    }
    paint.setColor(color);
    paint.setStrokeWidth(5);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int h = getHeight();
    int w = getWidth();
    // Inverse of this view's own transform, used below to map each velocity vector into the view's
    // local frame.
    getMatrix().invert(matrix);
    if (telltaleHost == null) {
      ViewParent parent = getParent();
      if (parent instanceof MotionLayout) {
        telltaleHost = (MotionLayout) parent;
      }
      return;
    }
    // Fractions of width and height; x and y both range over them, giving 25 sample points. For
    // example, at w = 200 and x = .25, cx is 50.
    float[] points = {.10f, .25f, .50f, .75f, .90f};
    for (float y : points) {
      for (float x : points) {
        // drawMode is passed as the velocity mode, and the result is written into vector.
        telltaleHost.getViewVelocity(this, x, y, vector, drawMode);
        matrix.mapVectors(vector);
        float cx = w * x;
        float cy = h * y;
        float vx = vector[0];
        float endY = cy - vector[1] * lengthScale;
        matrix.mapVectors(vector);
        // The line runs against the velocity: with cx = 50, vx = 40 and lengthScale .25, it ends
        // at x = 40.
        canvas.drawLine(cx, cy, cx - vx * lengthScale, endY, paint);
      }
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    postInvalidate();
  }

  /**
   * s must be non-null, since toString is called on it; requestLayout leads to onLayout, which
   * posts a redraw.
   */
  public void setText(CharSequence s) {
    mText = s.toString();
    requestLayout();
  }
}
