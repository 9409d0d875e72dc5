package com.velrotia.qpretest.ui.View;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that scales its image to fill the view's width and keeps the top edge in place,
 * so anything taller than the view is cropped at the bottom. Uses ScaleType.MATRIX with a matrix
 * recomputed whenever the frame or the drawable changes.
 */
public class TopCropImageView extends AppCompatImageView {

    private final Matrix topCropMatrix = new Matrix();

    public TopCropImageView(Context context) {
        super(context);
        init();
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        updateMatrix(r - l, b - t);
        return changed;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix(getWidth(), getHeight());
    }

    private void updateMatrix(int viewWidth, int viewHeight) {
        if (getScaleType() != ScaleType.MATRIX) {
            return;
        }
        Drawable drawable = getDrawable();
        int contentWidth = viewWidth - getPaddingLeft() - getPaddingRight();
        topCropMatrix.reset();
        if (drawable != null && contentWidth > 0 && viewHeight > 0) {
            int drawableWidth = drawable.getIntrinsicWidth();
            if (drawableWidth > 0) {
                float scale = contentWidth / (float) drawableWidth;
                topCropMatrix.setScale(scale, scale, 0, 0);
            }
        }
        setImageMatrix(topCropMatrix);
    }
}
