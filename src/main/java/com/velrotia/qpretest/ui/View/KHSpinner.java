package com.velrotia.qpretest.ui.View;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * The spinner used on the home screen (R.id.firstSpinner / R.id.secondSpinner). Its callers use
 * only the ordinary Spinner API (setAdapter, setSelection, performClick,
 * setOnItemSelectedListener), so it adds nothing beyond the XML constructors.
 */
public class KHSpinner extends AppCompatSpinner {

    public KHSpinner(Context context) {
        super(context);
    }

    public KHSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KHSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
