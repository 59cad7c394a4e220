/*
 * Lets the user pick a point on a Baidu map and returns it to the caller. onCreate creates the
 * application's BMapManager if needed, starts it, and centers the map on the user's stored
 * position at zoom 14. It then adds an overlay whose tap puts the point into the "map" extra, sets
 * RESULT_OK and finishes.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.Overlay;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

/**
 * 
 * 商家地图标注：点击地图选点，返回 "经度,纬度"（extra "map"）
 *
 */
public class BmapActivity extends MapActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.map);
		YidongApplication app = (YidongApplication) this.getApplication();
		// The manager is created once and kept on the application object, so a later create reuses
		// it; start and initMapActivity run on every create.
		if (app.mBMapManager == null) {
			app.mBMapManager = new BMapManager(getApplication());
			app.mBMapManager.init("YOUR_BAIDU_MAP_KEY", new YidongApplication.MyGeneralListener());
		}
		app.mBMapManager.start();
		super.initMapActivity(app.mBMapManager);

		((TextView) findViewById(R.id.head_title)).setText("点击地图选择位置");
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		MapView mapView = (MapView) findViewById(R.id.bmapView);
		mapView.getController().setZoom(14);
		// GeoPoint takes integer microdegrees with latitude first, e.g. a latitude of 31.2 becomes
		// 31200000.
		mapView.getController().setCenter(new GeoPoint((int) Math.round(YidongApplication.App.getSelf_weidu() * 1e6),
				(int) Math.round(YidongApplication.App.getSelf_jindu() * 1e6)));
		mapView.getOverlays().add(new Overlay() {
			@Override
			public boolean onTap(GeoPoint p, MapView mapView) {
				Intent data = new Intent();
				// This converts back to degrees with longitude first, e.g. "121.5,31.2".
				data.putExtra("map", p.getLongitudeE6() / 1e6 + "," + p.getLatitudeE6() / 1e6);
				setResult(RESULT_OK, data);
				finish();
				return true;
			}
		});
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}
}
