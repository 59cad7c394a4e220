package com.yd.ydbaihezhongzhi.activity;

import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapView;
import com.yd.ydbaihezhongzhi.beans.BusinessCardBean;

public class AboutUsMapActivity extends MapActivity {

	public static MapView mapView;
	public static View mPopView;
	public static TextView nameTxt, addressTxt;
	public static BusinessCardBean clickBean;

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

}
