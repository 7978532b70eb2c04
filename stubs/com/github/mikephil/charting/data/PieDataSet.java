/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieDataSet, written for this app
 * from its calls: the slices of a pie and how they are drawn (colours, space between slices,
 * icons, how far a highlighted slice moves out).
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    private final List<PieEntry> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private boolean drawIcons = true;
    private float sliceSpace;
    private MPPointF iconsOffset = new MPPointF(0, 0);
    private float selectionShift = 18f;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<PieEntry>() : entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public String getLabel() {
        return label;
    }

    /** Whether each entry's icon is drawn on its slice. */
    public void setDrawIcons(boolean drawIcons) {
        this.drawIcons = drawIcons;
    }

    public boolean isDrawIconsEnabled() {
        return drawIcons;
    }

    /** Space between slices, in dp. */
    public void setSliceSpace(float sliceSpace) {
        // This stub stores the space as given, while MPAndroidChart clamps it to 0-20 dp.
        this.sliceSpace = sliceSpace;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /** Offset of the icons from the slices' label position, in dp. */
    public void setIconsOffset(MPPointF offset) {
        this.iconsOffset = offset == null ? new MPPointF(0, 0) : offset;
    }

    public MPPointF getIconsOffset() {
        return iconsOffset;
    }

    /** How far, in dp, a highlighted slice moves out from the centre. */
    public void setSelectionShift(float selectionShift) {
        this.selectionShift = selectionShift;
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    /** Slice colours (ARGB), used in turn. */
    public void setColors(List<Integer> colors) {
        this.colors.clear();
        if (colors != null) {
            this.colors.addAll(colors);
        }
    }

    public List<Integer> getColors() {
        return colors;
    }

    /** Colour of the slice at index (the colours repeat when there are more slices). */
    public int getColor(int index) {
        // An empty colour list gives grey in this stub, while MPAndroidChart takes the index
        // modulo the list size and throws.
        if (colors.isEmpty()) {
            return Color.GRAY;
        }
        return colors.get(index % colors.size());
    }
}
