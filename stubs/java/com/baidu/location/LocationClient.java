/*
 * Stand-in for the Baidu location SDK (com.baidu.location). start() takes the device's last
 * known location from Android's LocationManager, turns it into province, city, district and
 * address with Android's Geocoder, and hands the fix to the registered listeners on the main
 * thread. Without a last known location (or a permission for it) no fix is delivered.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {
	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
		final Location location = lastKnownLocation();
		// With no last known location, or with an address that cannot be looked up, no listener is
		// called at all, whereas Baidu's client still calls the listener with an error location
		// type.
		if (location == null) {
			return;
		}
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				final BDLocation fix = resolve(location);
				main.post(new Runnable() {
					@Override
					public void run() {
						if (started && fix != null) {
							for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
								l.onReceiveLocation(fix);
							}
						}
					}
				});
			}
		}).start();
	}

	public void stop() {
		started = false;
	}

	private Location lastKnownLocation() {
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (lm == null) {
			return null;
		}
		// Only openGps is read; addrType is ignored, so address parts are always looked up, while
		// Baidu's SDK fills them only when addrType is "all".
		String[] providers = option.openGps
				? new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
				: new String[] {LocationManager.NETWORK_PROVIDER};
		for (String provider : providers) {
			try {
				Location l = lm.getLastKnownLocation(provider);
				if (l != null) {
					return l;
				}
			} catch (SecurityException | IllegalArgumentException e) {
				// no permission or no such provider: try the next one
			}
		}
		return null;
	}

	private BDLocation resolve(Location location) {
		try {
			List<Address> list = new Geocoder(context, Locale.CHINA)
					.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
			if (list == null || list.isEmpty()) {
				return null;
			}
			Address a = list.get(0);
			String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
			return new BDLocation(a.getAdminArea(), a.getLocality(), a.getSubLocality(), line);
		} catch (IOException e) {
			return null;
		}
	}
}
