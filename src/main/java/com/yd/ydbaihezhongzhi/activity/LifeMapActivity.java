package com.yd.ydbaihezhongzhi.activity;

import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapView;
import com.yd.ydbaihezhongzhi.beans.LifeDetailBean;

public class LifeMapActivity extends MapActivity {

	public static MapView mapView;
	public static View mPopView;
	public static TextView nameTxt, addressTxt;
	public static LifeDetailBean clickBean;

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

}
