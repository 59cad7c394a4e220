package com.yd.ydbaihezhongzhi.activity;

import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapView;

public class MyLocationMapActivity extends MapActivity {

	public static MapView mapView;
	public static View mPopView;
	public static TextView nameTxt;

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

}
