/*
 * Reads the province and city table once, in the constructor, into two parallel lists where
 * cities.get(i) holds the cities of provinces.get(i). The province picker's value is an index into
 * both lists. Changing it calls showCities, which rebuilds the city picker's range and labels, and
 * getCityString joins the two current selections.
 */
package www.moneymap.qiantuapp.city;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import www.moneymap.qiantuapp.R;

/**
 * 省、市两级选择器；数据在 res/raw/city_data.txt，每行“省:市,市,…”。
 */
public class CityPicker extends LinearLayout {

	private NumberPicker provincePicker;
	private NumberPicker cityPicker;
	private List<String> provinces = new ArrayList<String>();
	private List<String[]> cities = new ArrayList<String[]>();

	public CityPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.city_picker, this);
		provincePicker = (NumberPicker) findViewById(R.id.province);
		cityPicker = (NumberPicker) findViewById(R.id.city);
		readData();
		provincePicker.setMinValue(0);
		// Values 0 to size-1 index provinces directly, so the constructor expects at least one
		// parsed line.
		provincePicker.setMaxValue(provinces.size() - 1);
		provincePicker.setDisplayedValues(provinces.toArray(new String[0]));
		provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				showCities(newVal);
			}
		});
		// Fills the city picker for the first province, which matches the province picker's
		// starting value of 0.
		showCities(0);
	}

	private void readData() {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					getResources().openRawResource(R.raw.city_data), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// Only lines with exactly one colon are kept, which keeps both lists the same
				// length. For example, "A:B,C" adds province A with the cities [B, C].
				String[] parts = line.trim().split(":");
				if (parts.length == 2) {
					provinces.add(parts[0]);
					cities.add(parts[1].split(","));
				}
			}
			reader.close();
		} catch (IOException e) {
			// A read failure keeps whatever lines were parsed before it.
			e.printStackTrace();
		}
	}

	private void showCities(int province) {
		String[] list = cities.get(province);
		// The old labels are cleared before the range changes, because otherwise NumberPicker
		// would index past the old, shorter array when the new range is larger.
		cityPicker.setDisplayedValues(null);
		cityPicker.setMinValue(0);
		cityPicker.setMaxValue(list.length - 1);
		cityPicker.setDisplayedValues(list);
		// Resets to the first city so the chosen index always fits the new province's list.
		cityPicker.setValue(0);
	}

	/** 选中的省和市，如“广东省广州市”；直辖市只写一次 */
	public String getCityString() {
		String province = provinces.get(provincePicker.getValue());
		String city = cities.get(provincePicker.getValue())[cityPicker.getValue()];
		// Uses equals, so a name is written once only when the data spells the city exactly like
		// the province; for example "X" with "X" gives "X", while "P" with "C" gives "PC".
		return province.equals(city) ? city : province + city;
	}
}
