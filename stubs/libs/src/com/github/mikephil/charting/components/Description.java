// Small stand-in for the MPAndroidChart library, which no registry here serves.
// Written from the app's own calls; it holds only the members the app uses.
package com.github.mikephil.charting.components;

/** The chart's description label. This stand-in only keeps the settings; it never draws it. */
public class Description {

    private boolean enabled = true;
    private String text = "Description Label";

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
