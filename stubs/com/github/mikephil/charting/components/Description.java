/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description, written for
 * this app from its calls: the chart's description label, which the app only switches off. It
 * carries no text here, so the chart draws nothing for it.
 */
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
