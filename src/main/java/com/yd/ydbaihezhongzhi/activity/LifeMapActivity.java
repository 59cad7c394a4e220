/*
 * Shows one life-info entry on the map. The LifeDetailBean from currentBean titles the screen and
 * becomes the single marker at center, drawn by OverItemT_LifeMap. The static fields expose the
 * map and popup views and are overwritten on each create.
 */
package com.yd.ydbaihezhongzhi.activity;

import java.util.ArrayList;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.MapView;
import com.yd.ydbaihezhongzhi.beans.LifeDetailBean;

/**
 * 生活信息在地图上的位置（latitude、longtitude、currentBean），点标记看名称和地址，点弹框看名片
 */
public class LifeMapActivity extends PlaceMapActivity {

	public static MapView mapView;
	public static View mPopView;
	public static TextView nameTxt, addressTxt;
	public static LifeDetailBean clickBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mapView = map;
		mPopView = pop;
		nameTxt = popName;
		addressTxt = popAddress;
		ArrayList<LifeDetailBean> beans = new ArrayList<LifeDetailBean>();
		// The intent must carry currentBean, because get(0) reads it right below.
		beans.add((LifeDetailBean) getIntent().getSerializableExtra("currentBean"));
		headTitle.setText(beans.get(0).getCname());
		add(center, beans.get(0).getCname(), beans.get(0).getAddress());
		show(new OverItemT_LifeMap(getResources().getDrawable(R.drawable.iconmarka), this, points, beans));
	}

}
