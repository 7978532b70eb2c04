/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieData, written for this app
 * from its calls: the data of a pie chart (one data set) and whether slice values are written on
 * the slices.
 */
package com.github.mikephil.charting.data;

public class PieData {

    private final PieDataSet dataSet;
    private boolean drawValues = true;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    /** Whether each slice's value is written on it. */
    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    /** Sum of the slices' values (absolute), the whole of the pie. */
    public float getYValueSum() {
        float sum = 0f;
        if (dataSet != null) {
            for (PieEntry entry : dataSet.getEntries()) {
                sum += Math.abs(entry.getValue());
            }
        }
        return sum;
    }
}
