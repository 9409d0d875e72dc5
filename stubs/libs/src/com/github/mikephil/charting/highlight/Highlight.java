// Small stand-in for the MPAndroidChart library, which no registry here serves.
// Written from the app's own calls; it holds only the members the app uses.
package com.github.mikephil.charting.highlight;

/** Which value of which data set is selected. */
public class Highlight {

    private final float x;
    private final float y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
