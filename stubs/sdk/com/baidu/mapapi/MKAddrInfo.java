// Stand-in for the Baidu Map SDK 1.x (com.baidu.mapapi): a geocoding result.
package com.baidu.mapapi;

public class MKAddrInfo {
	public GeoPoint geoPt;
	public MKGeocoderAddressComponent addressComponents;
}
