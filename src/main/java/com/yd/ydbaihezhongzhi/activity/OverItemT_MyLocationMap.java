/*
 * Builds a Baidu map overlay with one marker per point in listGeoPoints, for
 * MyLocationMapActivity's position map. A tap on a marker moves the activity's shared pop view to
 * that point and sets its name text, but leaves the view hidden. A tap anywhere on the map hides
 * the view as well. The item list is static, and each constructor call replaces it with a new list
 * before populate() makes the base class read it.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;
import com.baidu.mapapi.Projection;

import java.util.ArrayList;
import java.util.List;

class OverItemT_MyLocationMap extends ItemizedOverlay<OverlayItem> {
	private Drawable marker;// OverlayItem的Marker
	private Context mContext;// 当前的Context
	private static List<OverlayItem> mGeoList;
	public static List<GeoPoint> listGeoPoints = new ArrayList<GeoPoint>();
	double myself_weidu;
	double myself_jindu;

	public OverItemT_MyLocationMap(Drawable marker, Context context,
			List<GeoPoint> listGeoPoints, double myself_weidu,
			double myself_jindu) {
		super(boundCenterBottom(marker));
		// A fresh list is assigned to the static field, so the size() and createItem() of an
		// earlier instance now read this instance's items.
		mGeoList = new ArrayList<OverlayItem>();
		this.marker = marker;
		this.mContext = context;
		this.listGeoPoints = listGeoPoints;
		this.myself_weidu = myself_weidu;
		this.myself_jindu = myself_jindu;
		// With a null or empty listGeoPoints, the list stays empty and no marker is drawn.
		if (listGeoPoints != null && listGeoPoints.size() > 0) {
			for (int i = 0; i < listGeoPoints.size(); i++) {
				System.out.println(listGeoPoints.get(i).getLatitudeE6() + "");
				mGeoList.add(new OverlayItem(listGeoPoints.get(i), "", ""));
			}
		}
		// populate() reads size() and createItem(i) for each index, so it must follow the loop
		// that fills mGeoList.
		populate();
	}

	@Override
	public void draw(Canvas canvas, MapView mapView,
			boolean shadow) {
		// draw all items
		final Projection projection = mapView.getProjection();
		int size = size();
		// Projects each item from last to first and draws its title starting 30 px left of the
		// marker point; the base class then draws the markers on top of the text.
		for (int i = size - 1; i >= 0; i--) {
			OverlayItem overLayItem = getItem(i);
			String title = overLayItem.getTitle();

			// 绘制在屏幕上的点
			Point point = projection.toPixels(overLayItem.getPoint(), null);

			// 绘制文本
			Paint paintText = new Paint();
			paintText.setColor(Color.BLUE);
			paintText.setTextSize(15);
			canvas.drawText(title, point.x - 30, point.y, paintText); // 绘制文本

		}
		super.draw(canvas, mapView, shadow);
		// 调整一个drawable边界，使得(0,0)是这个marker的底部中心
		boundCenterBottom(marker);
	}

	@Override
	protected OverlayItem createItem(int i) {
		return mGeoList.get(i);
	}

	@Override
	public int size() {
		return mGeoList.size();
	}

	@Override
	protected boolean onTap(int i) {
		// Focus goes to the tapped item and the pop view is moved to its point; the name is set to
		// a fixed text, and the view is kept GONE.
		setFocus(mGeoList.get(i));
		getsHOW(i);
		MyLocationMapActivity.nameTxt.setText("你的位置");
		MyLocationMapActivity.mPopView.setVisibility(View.GONE);

		return true;
	}

	// 自己实现的toast

	protected void makeToast(String msg) {
		Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.BOTTOM, 0, 50);
		toast.show();
	}

	@Override
	public boolean onTap(GeoPoint p, MapView mapview) {
		// Hides the pop view on every map tap; the base class still finds a marker under the tap
		// and calls onTap(int).
		MyLocationMapActivity.mPopView.setVisibility(View.GONE);
		return super.onTap(p, mapview);// 当没有处理点击事件时，需要返回super.onTap(p,
										// mapview)
										// 这样才能处理OverlayItem的点击事件
	}

	/**
	 * The index must be valid in the static listGeoPoints set by the latest constructor, or get
	 * throws IndexOutOfBoundsException.
	 */
	public static void getsHOW(int postion) {
		GeoPoint geoPoint = listGeoPoints.get(postion);
		MyLocationMapActivity.mapView.updateViewLayout(MyLocationMapActivity.mPopView,
				new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
						MapView.LayoutParams.WRAP_CONTENT, geoPoint,
						MapView.LayoutParams.BOTTOM_CENTER));
		MyLocationMapActivity.mPopView.setVisibility(View.GONE);
	}

}
