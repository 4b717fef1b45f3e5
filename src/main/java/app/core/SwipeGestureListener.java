/*
 * Turns raw touches on a view into swipe and tap callbacks. onTouch records the touched view and
 * passes each event to a GestureDetector, whose inner listener classifies a fling as left, right,
 * up or down and calls the matching overridable method. Subclasses override those methods, which
 * by default return false so that nothing is consumed.
 */
package app.core;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeGestureListener implements View.OnTouchListener {
    private final GestureDetector gestureDetector;
    /**
     * Set on every touch before the detector runs, so that tap and horizontal swipe callbacks
     * receive the view that was touched.
     */
    private View targetView;

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private static final int SWIPE_MIN_DISTANCE = 50;
        private static final int SWIPE_MIN_VELOCITY = 50;

        @Override
        public boolean onDown(final MotionEvent e) 
        {
            // Returning true on the down event lets the detector go on to report the later fling
            // and tap for this gesture.
            return true;
        }

        @Override
        public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) 
        {
            boolean result = false;
            try {
                // Vertical movement is weighted at a third so horizontal swipes win more easily
                float diffY = (e2.getY() - e1.getY()) / 3f;
                float diffX = e2.getX() - e1.getX();
                // Horizontal wins when its distance beats the scaled vertical distance. For
                // example, a move of 120 px right and 200 px down gives diffY of about 66.7, so
                // the swipe counts as right. A vertical swipe needs more than 150 raw pixels to
                // pass the 50 threshold.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // Both the distance and the fling speed must exceed 50, or no callback runs
                    // and the result stays false.
                    if (Math.abs(diffX) > 50 && Math.abs(velocityX) > 50) {
                        if (diffX > 0) {
                            result = onSwipeRight(targetView);
                        } else {
                            result = onSwipeLeft(targetView);
                        }
                    }
                } else if (Math.abs(diffY) > 50 && Math.abs(velocityY) > 50) {
                    if (diffY > 0) {
                        result = onSwipeDown();
                    } else {
                        result = onSwipeUp();
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return result;
        }

        @Override
        public boolean onSingleTapUp(final MotionEvent e) 
        {
            return onSingleTap(targetView);
        }
    }

    /**
     * Receives the view from the latest onTouch; the default leaves the tap unconsumed.
     */
    public boolean onSingleTap(final View targetView) 
    {
        return false;
    }

    public SwipeGestureListener(final Context context) 
    {
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    public boolean onSwipeDown() 
    {
        return false;
    }

    public boolean onSwipeLeft(final View targetView) 
    {
        return false;
    }

    public boolean onSwipeRight(final View targetView) 
    {
        return false;
    }

    public boolean onSwipeUp() 
    {
        return false;
    }

    @Override
    public boolean onTouch(final View targetView, final MotionEvent event) 
    {
        this.targetView = targetView;
        // The return value tells the view whether the detector consumed the event.
        return gestureDetector.onTouchEvent(event);
    }
}
