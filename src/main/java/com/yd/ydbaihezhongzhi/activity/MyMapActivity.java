package com.yd.ydbaihezhongzhi.activity;

import com.baidu.mapapi.MapActivity;

public class MyMapActivity extends MapActivity {

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

}
