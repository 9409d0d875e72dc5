package com.velrotia.qpretest.ui.View;

import android.content.Context;
import android.util.DisplayMetrics;

/** Layout helpers. */
public class Utility {

    private Utility() {
    }

    /**
     * How many columns of columnWidthDp fit across the screen: screen width in dp divided by the
     * column width, at least 1.
     */
    public static int calculateNoOfColumns(Context context, int columnWidthDp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
        if (columnWidthDp <= 0) {
            return 1;
        }
        return Math.max(1, (int) (screenWidthDp / columnWidthDp));
    }
}
