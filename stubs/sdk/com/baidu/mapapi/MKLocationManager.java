// Stand-in for the Baidu Map SDK 1.x (com.baidu.mapapi): location updates. There is no positioning here: a listener gets the location
// that setLocation was given (a test's own call), posted on the main thread; none given -> no callback.
package com.baidu.mapapi;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MKLocationManager {
	private static Location location;
	private final List<LocationListener> listeners = new ArrayList<LocationListener>();

	public static void setLocation(Location l) {
		location = l;
	}

	public void requestLocationUpdates(final LocationListener listener) {
		listeners.add(listener);
		final Location l = location;
		if (l != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					if (listeners.contains(listener)) {
						listener.onLocationChanged(l);
					}
				}
			});
		}
	}

	public void removeUpdates(LocationListener listener) {
		listeners.remove(listener);
	}
}
