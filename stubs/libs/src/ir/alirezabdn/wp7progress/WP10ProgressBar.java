// Small stand-in for the wp7progress library (WP10ProgressBar), which no registry here serves.
// Written from the app's own calls: an XML view with showProgressBar() and hideProgressBar().
package ir.alirezabdn.wp7progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * An indeterminate horizontal progress bar. It starts hidden (GONE); showProgressBar() makes it
 * VISIBLE and hideProgressBar() makes it GONE again.
 */
public class WP10ProgressBar extends FrameLayout {

    private ProgressBar bar;

    public WP10ProgressBar(Context context) {
        super(context);
        init(context);
    }

    public WP10ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WP10ProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setIndeterminate(true);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL));
        setVisibility(GONE);
    }

    public void showProgressBar() {
        setVisibility(VISIBLE);
    }

    public void hideProgressBar() {
        setVisibility(GONE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }
}
