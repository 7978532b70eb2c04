/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.highlight.Highlight, written for
 * this app from its calls (PieChart.highlightValues): a highlighted entry, for a pie chart the
 * slice at index x of the data set dataSetIndex.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float x;
    private final int dataSetIndex;

    public Highlight(float x, int dataSetIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
