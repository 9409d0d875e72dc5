// Small stand-in for the MPAndroidChart library, which no registry here serves.
// Written from the app's own calls; it holds only the members the app uses.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A plain pie/ring chart. It keeps its data and settings and draws one filled arc per entry,
 * proportional to the entry's value and in the data set's colours, starting at the rotation
 * angle (0 = 3 o'clock, clockwise), then the hole in the hole colour and the centre text.
 * Description, legend, value labels, slice labels and tap highlighting are kept as settings but
 * not drawn or acted on.
 */
public class PieChart extends View {

    private PieData data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener selectionListener;

    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private Typeface centerTextTypeface;
    private int centerTextColor = Color.BLACK;
    private float centerTextSizeDp = 12f;

    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private int transparentCircleAlpha = 100;
    private boolean drawSlicesUnderHole = false;
    private boolean drawSliceText = true;
    private boolean highlightPerTapEnabled = true;
    private float rotationAngle = 270f;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF outerOval = new RectF();
    private final RectF innerOval = new RectF();
    private final Path slicePath = new Path();

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        slicePaint.setStyle(Paint.Style.FILL);
        holePaint.setStyle(Paint.Style.FILL);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    // ---- data -------------------------------------------------------------------------------

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public OnChartValueSelectedListener getOnChartValueSelectedListener() {
        return selectionListener;
    }

    /** No animation in this stand-in: the chart is simply redrawn (safe from any thread). */
    public void animateY(int durationMillis) {
        postInvalidate();
    }

    // ---- centre text ------------------------------------------------------------------------

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    public boolean isDrawCenterTextEnabled() {
        return drawCenterText;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        this.centerTextTypeface = typeface;
    }

    public void setCenterTextColor(int color) {
        this.centerTextColor = color;
    }

    /** Size in dp. */
    public void setCenterTextSize(float sizeDp) {
        this.centerTextSizeDp = sizeDp;
    }

    public float getCenterTextSize() {
        return centerTextSizeDp;
    }

    // ---- hole and slices ----------------------------------------------------------------------

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    public int getHoleColor() {
        return holeColor;
    }

    /** Percent of the pie radius. */
    public void setHoleRadius(float percent) {
        this.holeRadiusPercent = percent;
    }

    public float getHoleRadius() {
        return holeRadiusPercent;
    }

    /** Percent of the pie radius; drawn only when larger than the hole. */
    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadiusPercent = percent;
    }

    public float getTransparentCircleRadius() {
        return transparentCircleRadiusPercent;
    }

    /** 0-255. */
    public void setTransparentCircleAlpha(int alpha) {
        this.transparentCircleAlpha = alpha;
    }

    public void setDrawSlicesUnderHole(boolean enabled) {
        this.drawSlicesUnderHole = enabled;
    }

    public boolean isDrawSlicesUnderHoleEnabled() {
        return drawSlicesUnderHole;
    }

    /** Only stored: slice labels are never drawn by this stand-in. */
    public void setDrawSliceText(boolean enabled) {
        this.drawSliceText = enabled;
    }

    public boolean isDrawSliceTextEnabled() {
        return drawSliceText;
    }

    /** Only stored: this stand-in does not highlight slices on tap. */
    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    /** Degrees; where the first slice starts (0 = 3 o'clock, -90 or 270 = 12 o'clock). */
    public void setRotationAngle(float degrees) {
        this.rotationAngle = degrees;
        invalidate();
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    // ---- drawing ----------------------------------------------------------------------------

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        if (radius <= 0f) {
            return;
        }
        float cx = left + width / 2f;
        float cy = top + height / 2f;
        outerOval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float holeRadius = drawHole ? radius * clampPercent(holeRadiusPercent) / 100f : 0f;
        innerOval.set(cx - holeRadius, cy - holeRadius, cx + holeRadius, cy + holeRadius);
        boolean ringSlices = drawHole && !drawSlicesUnderHole && holeRadius > 0f;

        // With no data this stub still draws the hole and the centre text, unlike the library,
        // whose chart draws only its no-data message when data is null.
        PieDataSet set = data != null ? data.getDataSet() : null;
        float total = set != null ? set.getYValueSum() : 0f;
        if (set != null && total > 0f) {
            float angle = rotationAngle;
            for (int i = 0; i < set.getEntryCount(); i++) {
                PieEntry entry = set.getEntryForIndex(i);
                float value = entry == null ? 0f : entry.getValue();
                if (value <= 0f) {
                    continue;
                }
                float sweep = 360f * value / total;
                slicePaint.setColor(set.getColor(i));
                if (ringSlices) {
                    drawRingSlice(canvas, angle, sweep, cx, cy, radius);
                } else if (sweep >= 360f) {
                    canvas.drawCircle(cx, cy, radius, slicePaint);
                } else {
                    canvas.drawArc(outerOval, angle, sweep, true, slicePaint);
                }
                angle += sweep;
            }
        }

        if (drawHole) {
            float transparentRadius = radius * clampPercent(transparentCircleRadiusPercent) / 100f;
            if (transparentRadius > holeRadius && transparentCircleAlpha > 0) {
                // A see-through ring in the hole colour just outside the hole.
                int alpha = Color.alpha(holeColor) * Math.max(0, Math.min(255, transparentCircleAlpha)) / 255;
                holePaint.setColor(holeColor);
                holePaint.setAlpha(alpha);
                slicePath.reset();
                slicePath.setFillType(Path.FillType.EVEN_ODD);
                slicePath.addCircle(cx, cy, transparentRadius, Path.Direction.CW);
                slicePath.addCircle(cx, cy, holeRadius, Path.Direction.CW);
                canvas.drawPath(slicePath, holePaint);
                slicePath.setFillType(Path.FillType.WINDING);
            }
            if (!ringSlices && holeRadius > 0f) {
                holePaint.setColor(holeColor);
                canvas.drawCircle(cx, cy, holeRadius, holePaint);
            }
        }

        if (drawCenterText && centerText != null && centerText.length() > 0) {
            drawCenterText(canvas, cx, cy);
        }
    }

    /** A slice without the part under the hole, so a see-through hole stays see-through. */
    private void drawRingSlice(Canvas canvas, float start, float sweep, float cx, float cy,
                               float radius) {
        if (sweep >= 360f) {
            slicePath.reset();
            slicePath.setFillType(Path.FillType.EVEN_ODD);
            slicePath.addCircle(cx, cy, radius, Path.Direction.CW);
            slicePath.addCircle(cx, cy, innerOval.width() / 2f, Path.Direction.CW);
            canvas.drawPath(slicePath, slicePaint);
            slicePath.setFillType(Path.FillType.WINDING);
            return;
        }
        slicePath.reset();
        slicePath.arcTo(outerOval, start, sweep, true);
        slicePath.arcTo(innerOval, start + sweep, -sweep, false);
        slicePath.close();
        canvas.drawPath(slicePath, slicePaint);
    }

    private void drawCenterText(Canvas canvas, float cx, float cy) {
        centerTextPaint.setColor(centerTextColor);
        centerTextPaint.setTypeface(centerTextTypeface);
        centerTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                centerTextSizeDp, getResources().getDisplayMetrics()));
        // Lines break only at "\n" here and are never wrapped to fit the hole, unlike the library,
        // which lays the centre text out within the hole's width.
        String[] lines = centerText.toString().split("\n");
        Paint.FontMetrics fm = centerTextPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float blockHeight = lineHeight * lines.length;
        float baseline = cy - blockHeight / 2f - fm.ascent;
        for (String line : lines) {
            canvas.drawText(line, cx, baseline, centerTextPaint);
            baseline += lineHeight;
        }
    }

    private static float clampPercent(float percent) {
        return Math.max(0f, Math.min(100f, percent));
    }
}
