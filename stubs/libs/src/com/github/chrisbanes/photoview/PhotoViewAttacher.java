// Small stand-in for the PhotoView library (chrisbanes), which no registry here serves.
// Written from the app's own calls: new PhotoViewAttacher(imageView) and update().
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Adds pinch zoom (and, while zoomed, drag to pan) to an ImageView. The image is first fitted
 * into the view and centred; pinching scales it around the fingers between 1x and 4x of that fit.
 * The view is switched to ScaleType.MATRIX and this attacher drives its image matrix.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    private static final float MAX_ZOOM = 4f;

    private final ImageView imageView;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector panDetector;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private float zoom = 1f;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float factor = detector.getScaleFactor();
                        float target = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
                        factor = target / zoom;
                        zoom = target;
                        userMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                        if (zoom <= 1f) {
                            userMatrix.reset();
                        }
                        apply();
                        return true;
                    }
                });
        panDetector = new GestureDetector(imageView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                        if (zoom > 1f && !scaleDetector.isInProgress()) {
                            userMatrix.postTranslate(-dx, -dy);
                            apply();
                            return true;
                        }
                        return false;
                    }
                });
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        update();
    }

    /** Recomputes the fit for the current drawable and view size and resets the zoom. */
    public void update() {
        zoom = 1f;
        userMatrix.reset();
        computeBaseMatrix();
        apply();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        panDetector.onTouchEvent(event);
        if (zoom > 1f && v.getParent() != null) {
            // Keep a scrolling parent from taking the drag while zoomed in.
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The image owns its touches, as the library's view does.
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }

    private void computeBaseMatrix() {
        baseMatrix.reset();
        Drawable d = imageView.getDrawable();
        float vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float vh = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        if (d == null || vw <= 0 || vh <= 0) {
            return;
        }
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) {
            return;
        }
        float scale = Math.min(vw / dw, vh / dh);
        baseMatrix.postScale(scale, scale);
        baseMatrix.postTranslate((vw - dw * scale) / 2f, (vh - dh * scale) / 2f);
    }

    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        imageView.setImageMatrix(drawMatrix);
    }
}
