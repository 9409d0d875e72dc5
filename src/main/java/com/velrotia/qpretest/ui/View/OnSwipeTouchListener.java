package com.velrotia.qpretest.ui.View;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports horizontal swipes on the view it is set on: a fling that is mainly horizontal and
 * longer and faster than the thresholds calls {@link #onSwipeLeft()} (finger moved to the left)
 * or {@link #onSwipeRight()} (finger moved to the right). Override those two.
 * <p>
 * It never takes the touch stream away from the view: the down and move events are always left to
 * the view itself, so a NestedScrollView (or a ListView) that carries this listener still scrolls
 * vertically. Only the final up event of a recognised swipe is reported as consumed (the view is
 * sent a cancel in its place).
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

    private static final int SWIPE_DISTANCE_THRESHOLD_DP = 60;
    private static final int SWIPE_VELOCITY_THRESHOLD_DP = 60;

    private final GestureDetector gestureDetector;
    private final float distanceThresholdPx;
    private final float velocityThresholdPx;

    public OnSwipeTouchListener(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        distanceThresholdPx = SWIPE_DISTANCE_THRESHOLD_DP * density;
        velocityThresholdPx = SWIPE_VELOCITY_THRESHOLD_DP * density;
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // onDown returns true so the detector follows the gesture, but the view must still
            // get these events to scroll.
            return false;
        }
        if (result && action == MotionEvent.ACTION_UP) {
            // A swipe was handled: the view gets a cancel instead of the up, so it ends its own
            // drag or press state without turning the gesture into a click or a scroll fling.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            v.onTouchEvent(cancel);
            cancel.recycle();
        }
        return result;
    }

    /** Called for a swipe from right to left. */
    public void onSwipeLeft() {
    }

    /** Called for a swipe from left to right. */
    public void onSwipeRight() {
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1 == null || e2 == null) {
                return false;
            }
            float dx = e2.getX() - e1.getX();
            float dy = e2.getY() - e1.getY();
            if (Math.abs(dx) > Math.abs(dy)
                    && Math.abs(dx) > distanceThresholdPx
                    && Math.abs(velocityX) > velocityThresholdPx) {
                if (dx > 0) {
                    onSwipeRight();
                } else {
                    onSwipeLeft();
                }
                return true;
            }
            return false;
        }
    }
}
