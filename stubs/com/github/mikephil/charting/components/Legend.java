/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend, written for this
 * app from its calls: the row of colour boxes and entry labels under a chart.
 */
package com.github.mikephil.charting.components;

public class Legend {

    private boolean enabled = true;
    private boolean wordWrapEnabled;

    /** Whether the chart draws the legend. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Whether legend items that do not fit the width go on to a next line. */
    public void setWordWrapEnabled(boolean wordWrapEnabled) {
        this.wordWrapEnabled = wordWrapEnabled;
    }

    public boolean isWordWrapEnabled() {
        return wordWrapEnabled;
    }
}
