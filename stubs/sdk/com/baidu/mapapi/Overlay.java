// Stand-in for the Baidu Map SDK 1.x (com.baidu.mapapi): a layer drawn over a MapView (MapView.getOverlays()).
package com.baidu.mapapi;

import android.graphics.Canvas;

public abstract class Overlay {
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}

	public boolean onTap(GeoPoint p, MapView mapView) {
		return false;
	}
}
