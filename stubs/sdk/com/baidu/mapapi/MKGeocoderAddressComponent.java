// Stand-in for the Baidu Map SDK 1.x (com.baidu.mapapi): the address parts of a geocoding result.
package com.baidu.mapapi;

public class MKGeocoderAddressComponent {
	public String province;
	public String city;
}
