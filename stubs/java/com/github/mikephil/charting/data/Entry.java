/*
 * Stand-in for the MPAndroidChart library (v2.0.x API, not served by Maven Central): only the
 * members the app calls, written from its callers. A value and the index of its x label.
 */
package com.github.mikephil.charting.data;

public class Entry {
	private final float val;
	private final int xIndex;

	public Entry(float val, int xIndex) {
		this.val = val;
		this.xIndex = xIndex;
	}

	public float getVal() {
		return val;
	}

	public int getXIndex() {
		return xIndex;
	}
}
