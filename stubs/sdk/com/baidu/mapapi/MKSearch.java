// Stand-in for the Baidu Map SDK 1.x (com.baidu.mapapi): search. Reverse geocoding answers with the point asked about and the
// province/city that setAddress was given (a test or start may set it; no real place names here).
package com.baidu.mapapi;

import android.os.Handler;
import android.os.Looper;

public class MKSearch {
	private static String province = "北京市";
	private static String city = "北京市";
	private MKSearchListener listener;

	public static void setAddress(String p, String c) {
		province = p;
		city = c;
	}

	public void init(BMapManager manager, MKSearchListener l) {
		listener = l;
	}

	public void reverseGeocode(GeoPoint point) {
		final MKAddrInfo info = new MKAddrInfo();
		info.geoPt = point;
		info.addressComponents = new MKGeocoderAddressComponent();
		info.addressComponents.province = province;
		info.addressComponents.city = city;
		final MKSearchListener l = listener;
		if (l != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					l.onGetAddrResult(info, 0);
				}
			});
		}
	}
}
