/*
 * Stand-in for the MPAndroidChart library (v2.0.x API, not served by Maven Central): only the
 * members the app calls, written from its callers. A ViewGroup that keeps the data it is given, draws each slice
 * as a plain arc in its colour, and reports a tapped slice with the Entry it was given; the
 * library's renderer, animation and value labels are not rebuilt.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;

import java.util.List;

public class PieChart extends ViewGroup {
	private final Legend legend = new Legend();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private PieData data;
	private OnChartValueSelectedListener listener;
	private float rotationAngle = 270f;
	private float holeRadius = 50f;
	private boolean holeEnabled = true;
	private boolean holeTransparent;
	private float transparentCircleRadius;
	private String description;
	private String centerText;
	private boolean drawCenterText = true;
	private boolean rotationEnabled = true;
	private boolean usePercentValues;

	public PieChart(Context context) {
		super(context);
		setWillNotDraw(false);
	}

	public PieChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	}

	public void setData(PieData data) {
		this.data = data;
		invalidate();
	}

	public PieData getData() {
		return data;
	}

	public Legend getLegend() {
		return legend;
	}

	public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
		this.listener = listener;
	}

	public void setHoleColorTransparent(boolean transparent) {
		holeTransparent = transparent;
	}

	public void setHoleRadius(float percent) {
		holeRadius = percent;
	}

	public void setTransparentCircleRadius(float percent) {
		transparentCircleRadius = percent;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDrawCenterText(boolean enabled) {
		drawCenterText = enabled;
	}

	public void setDrawHoleEnabled(boolean enabled) {
		holeEnabled = enabled;
	}

	public void setRotationAngle(float angle) {
		rotationAngle = angle;
	}

	public void setRotationEnabled(boolean enabled) {
		// Only stored: dragging never turns this pie, while the library rotates it on drag when
		// this is enabled.
		rotationEnabled = enabled;
	}

	public void setUsePercentValues(boolean enabled) {
		usePercentValues = enabled;
	}

	public void setCenterText(String text) {
		centerText = text;
	}

	public void animateXY(int durationX, int durationY) {
		invalidate();
	}

	private float total() {
		float sum = 0;
		for (Entry e : data.getDataSet().getYVals()) {
			sum += e.getVal();
		}
		return sum;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Only full wedges are drawn; the hole, transparent circle, centre text, description,
		// legend and value labels are stored but never painted, while the library draws them.
		if (data == null || total() <= 0) {
			return;
		}
		float size = Math.min(getWidth(), getHeight());
		RectF box = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2,
				(getHeight() + size) / 2);
		List<Entry> entries = data.getDataSet().getYVals();
		List<Integer> colors = data.getDataSet().getColors();
		float start = rotationAngle;
		for (int i = 0; i < entries.size(); i++) {
			float sweep = entries.get(i).getVal() / total() * 360f;
			paint.setColor(colors.isEmpty() ? 0xFF888888 : colors.get(i % colors.size()));
			canvas.drawArc(box, start, sweep, true, paint);
			start += sweep;
		}
	}

	/** the entry under a point, or null outside the pie */
	public Entry entryAt(float x, float y) {
		if (data == null || total() <= 0) {
			return null;
		}
		float dx = x - getWidth() / 2f;
		float dy = y - getHeight() / 2f;
		if (Math.hypot(dx, dy) > Math.min(getWidth(), getHeight()) / 2f) {
			return null;
		}
		// degrees clockwise from three o'clock, as the slices are laid out from rotationAngle
		float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
		angle = ((angle - rotationAngle) % 360f + 360f) % 360f;
		float start = 0;
		for (Entry e : data.getDataSet().getYVals()) {
			start += e.getVal() / total() * 360f;
			if (angle < start) {
				return e;
			}
		}
		return null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
			Entry e = entryAt(event.getX(), event.getY());
			if (e != null) {
				// Every finger lift inside the pie selects, even after a drag, and tapping the
				// selected slice selects it again, where the library deselects it and calls
				// onNothingSelected.
				listener.onValueSelected(e, 0, new Highlight(e.getXIndex(), 0));
			} else {
				listener.onNothingSelected();
			}
		}
		return true;
	}
}
