// Stand-in for the Baidu Map SDK 1.x (com.baidu.mapapi): the map, here a plain view without map tiles. It holds its overlays
// (drawn over it, tapped through it), a centre and zoom level, and places children whose
// MapView.LayoutParams carry a point at that point; its Projection is linear.
package com.baidu.mapapi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 12;

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public MapController getController() {
		return controller;
	}

	public Projection getProjection() {
		// pixels per micro-degree: the world is 256 * 2^zoom pixels wide
		final double s = 256.0 * (1 << zoom) / 360e6;
		return new Projection() {
			public Point toPixels(GeoPoint p, Point out) {
				if (out == null) {
					out = new Point();
				}
				// Latitude scales like longitude here, unlike the Baidu map's Mercator view, where
				// the vertical scale grows away from the equator.
				out.set((int) Math.round(getWidth() / 2 + (p.getLongitudeE6() - center.getLongitudeE6()) * s),
						(int) Math.round(getHeight() / 2 - (p.getLatitudeE6() - center.getLatitudeE6()) * s));
				return out;
			}

			public GeoPoint fromPixels(int x, int y) {
				return new GeoPoint((int) Math.round(center.getLatitudeE6() - (y - getHeight() / 2) / s),
						(int) Math.round(center.getLongitudeE6() + (x - getWidth() / 2) / s));
			}
		};
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		for (int i = 0; i < getChildCount(); i++) {
			View v = getChildAt(i);
			if (v.getLayoutParams() instanceof LayoutParams && ((LayoutParams) v.getLayoutParams()).point != null) {
				LayoutParams lp = (LayoutParams) v.getLayoutParams();
				Point p = getProjection().toPixels(lp.point, null);
				int w = v.getMeasuredWidth(), h = v.getMeasuredHeight();
				int x = lp.gravity == LayoutParams.BOTTOM_CENTER ? p.x - w / 2 : p.x;
				int y = lp.gravity == LayoutParams.BOTTOM_CENTER ? p.y - h : p.y;
				v.layout(x, y, x + w, y + h);
			}
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		for (Overlay o : overlays) {
			o.draw(canvas, this, false);
		}
		super.dispatchDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// Only the release of a touch is used here, to tap the overlays; a drag or pinch neither
		// pans nor zooms the map, unlike the Baidu MapView, which does both by gesture.
		if (e.getAction() == MotionEvent.ACTION_UP) {
			GeoPoint p = getProjection().fromPixels((int) e.getX(), (int) e.getY());
			for (int i = overlays.size() - 1; i >= 0; i--) {
				if (overlays.get(i).onTap(p, this)) {
					break;
				}
			}
		}
		return true;
	}

	public static class LayoutParams extends FrameLayout.LayoutParams {
		public static final int BOTTOM_CENTER = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		public static final int TOP_LEFT = Gravity.TOP | Gravity.LEFT;
		public GeoPoint point;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height, alignment);
			this.point = point;
		}
	}
}
