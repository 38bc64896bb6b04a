/*
 * Stand-in for the MPAndroidChart library (v2.0.x API, not served by Maven Central): only the
 * members the app calls, written from its callers. The slices' values and their colours.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
	private final List<Entry> yVals;
	private final String label;
	private List<Integer> colors = new ArrayList<Integer>();
	private float sliceSpace;
	private float valueTextSize;
	private float selectionShift;

	public PieDataSet(List<Entry> yVals, String label) {
		this.yVals = yVals;
		this.label = label;
	}

	public List<Entry> getYVals() {
		return yVals;
	}

	public List<Integer> getColors() {
		return colors;
	}

	public void setColors(List<Integer> colors) {
		this.colors = colors;
	}

	/**
	 * Slice space, text size and selection shift are stored only; the chart draws no gaps or
	 * shifted slices.
	 */
	public void setSliceSpace(float sliceSpace) {
		this.sliceSpace = sliceSpace;
	}

	public void setValueTextSize(float valueTextSize) {
		this.valueTextSize = valueTextSize;
	}

	public void setSelectionShift(float selectionShift) {
		this.selectionShift = selectionShift;
	}
}
