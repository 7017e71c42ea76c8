/*
 * Turns raw touches on a view into tap and four-direction swipe callbacks. onTouch passes each
 * event to a GestureDetector. Its inner listener classifies confirmed single taps and flings, then
 * calls one of the empty public hooks, which subclasses override. A fling counts as a swipe only
 * when both its distance and its velocity along the chosen axis exceed 50.
 */
package utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnSwipeTouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context ctx) {
        gestureDetector = new GestureDetector(ctx, new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        private static final int SWIPE_THRESHOLD = 50;
        private static final int SWIPE_VELOCITY_THRESHOLD = 50;

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true claims the gesture at ACTION_DOWN. Without it the detector would not
            // receive the later events that taps and flings need.
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            onClick();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // Horizontal is chosen unless vertical travel beats horizontal by more than the
                // threshold. With diffX=40 and diffY=80, 40+50=90 exceeds 80, so the fling is
                // horizontal, but 40 is not above 50, so no callback fires.
                if (Math.abs(diffX) + SWIPE_THRESHOLD > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                    }
                } else {
                    if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffY > 0) {
                            onSwipeBottom();
                        } else {
                            onSwipeTop();
                        }
                    }
                }
                // True is returned for every fling that is classified without an exception, even
                // one below the thresholds that triggers no hook. Any exception is logged and the
                // method returns false.
                result = true;
            } catch (Exception exception) {
               EggedLog.eException(exception);
            }
            return result;
        }
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeTop() {
    }

    public void onSwipeBottom() {
    }

    public void onClick() {
    }

}
