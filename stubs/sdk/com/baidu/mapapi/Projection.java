// Stand-in for the Baidu Map SDK 1.x (com.baidu.mapapi): converts between map points and the MapView's pixels.
package com.baidu.mapapi;

import android.graphics.Point;

public interface Projection {
	Point toPixels(GeoPoint point, Point out);

	GeoPoint fromPixels(int x, int y);
}
