// Small stand-in for the MPAndroidChart library, which no registry here serves.
// Written from the app's own calls; it holds only the members the app uses.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The slices of one pie and the colours they are drawn in. */
public class PieDataSet {

    /** Colour used when no colour was set (the library's default light blue). */
    private static final int DEFAULT_COLOR = 0xFF8CEAFF;

    private final List<PieEntry> entries;
    private final String label;
    private int[] colors = new int[]{DEFAULT_COLOR};

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries != null ? new ArrayList<>(entries) : new ArrayList<PieEntry>();
        this.label = label;
    }

    /** Slice i is drawn in colour i modulo the number of colours. */
    public void setColors(int... colors) {
        if (colors == null || colors.length == 0) {
            this.colors = new int[]{DEFAULT_COLOR};
        } else {
            this.colors = colors.clone();
        }
    }

    public int[] getColors() {
        return colors.clone();
    }

    public int getColor(int index) {
        return colors[Math.abs(index) % colors.length];
    }

    public String getLabel() {
        return label;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public List<PieEntry> getValues() {
        return new ArrayList<>(entries);
    }

    /** Sum of the slice values; negative values count as 0. */
    public float getYValueSum() {
        float sum = 0f;
        for (PieEntry e : entries) {
            if (e != null && e.getValue() > 0f) {
                sum += e.getValue();
            }
        }
        return sum;
    }
}
