/*
 * Stand-in for the MPAndroidChart library (v2.0.x API, not served by Maven Central): only the
 * members the app calls, written from its callers. The legend's settings.
 */
package com.github.mikephil.charting.components;

public class Legend {
	public enum LegendPosition {
		/**
		 * Only RIGHT_OF_CHART exists here; the library's enum has more positions.
		 */
		RIGHT_OF_CHART
	}

	private LegendPosition position = LegendPosition.RIGHT_OF_CHART;
	private float xEntrySpace;
	private float yEntrySpace;
	private boolean enabled = true;

	public void setPosition(LegendPosition position) {
		this.position = position;
	}

	public void setXEntrySpace(float xEntrySpace) {
		this.xEntrySpace = xEntrySpace;
	}

	public void setYEntrySpace(float yEntrySpace) {
		this.yEntrySpace = yEntrySpace;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
