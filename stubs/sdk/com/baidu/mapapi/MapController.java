// Stand-in for the Baidu Map SDK 1.x (com.baidu.mapapi): moves and zooms a MapView.
package com.baidu.mapapi;

public class MapController {
	private final MapView view;

	MapController(MapView view) {
		this.view = view;
	}

	public void setCenter(GeoPoint p) {
		view.center = p;
		view.requestLayout();
		view.invalidate();
	}

	public void animateTo(GeoPoint p) {
		setCenter(p);
	}

	public void setZoom(int zoom) {
		view.zoom = zoom;
		view.requestLayout();
		view.invalidate();
	}
}
