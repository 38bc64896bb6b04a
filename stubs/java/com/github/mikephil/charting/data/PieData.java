/*
 * Stand-in for the MPAndroidChart library (v2.0.x API, not served by Maven Central): only the
 * members the app calls, written from its callers. The x labels and the data set of a pie.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.ValueFormatter;

import java.util.List;

public class PieData {
	private final List<String> xVals;
	private final PieDataSet dataSet;
	private ValueFormatter valueFormatter;

	public PieData(List<String> xVals, PieDataSet dataSet) {
		this.xVals = xVals;
		this.dataSet = dataSet;
	}

	public List<String> getXVals() {
		return xVals;
	}

	public PieDataSet getDataSet() {
		return dataSet;
	}

	public ValueFormatter getValueFormatter() {
		return valueFormatter;
	}

	public void setValueFormatter(ValueFormatter valueFormatter) {
		// Only stored; nothing here draws value labels, so the formatter is never used.
		this.valueFormatter = valueFormatter;
	}
}
