/*
 * Centers the map on the user's position. onCreate starts locating, and when located is called the
 * center point is marked with an overlay and the popup labeled "你的位置" is anchored above it.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.MapView;

/**
 * 我的位置：百度定位后地图移到我的位置，标出“你的位置”
 */
public class MyLocationMapActivity extends PlaceMapActivity {

	public static MapView mapView;
	public static View mPopView;
	public static TextView nameTxt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mapView = map;
		mPopView = pop;
		nameTxt = popName;
		headTitle.setText("我的位置");
		locate();
	}

	@Override
	void located() {
		points.add(center);
		show(new OverItemT_MyLocationMap(getResources().getDrawable(R.drawable.iconmarka), this, points,
				center.getLatitudeE6() / 1E6, center.getLongitudeE6() / 1E6));
		nameTxt.setText("你的位置");
		mapView.updateViewLayout(mPopView, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, center, MapView.LayoutParams.BOTTOM_CENTER));
		mPopView.setVisibility(View.VISIBLE);
	}

}
