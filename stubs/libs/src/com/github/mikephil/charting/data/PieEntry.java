// Small stand-in for the MPAndroidChart library, which no registry here serves.
// Written from the app's own calls; it holds only the members the app uses.
package com.github.mikephil.charting.data;

/** One pie slice: its value (kept as the entry's y) and a label. */
public class PieEntry extends Entry {

    private String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return "PieEntry{value=" + getValue() + ", label=" + label + "}";
    }
}
