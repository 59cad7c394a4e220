/*
 * Shows a single merchant on the map. The bean from the currentBean extra titles the screen and
 * becomes the only marker, placed at PlaceMapActivity's center. The static fields hold the map and
 * popup views so that code outside the activity can reach them; JZMapActivity writes the same
 * fields.
 */
package com.yd.ydbaihezhongzhi.activity;

import java.util.ArrayList;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.MapView;
import com.yd.ydbaihezhongzhi.beans.ShengHuoDetailBean;

/**
 * 商家在地图上的位置（商家详情点地址打开：latitude、longtitude、currentBean），点标记看名称和地址，点弹框看商家名片
 */
public class JZShengHuoMapActivity extends PlaceMapActivity {

	/**
	 * Static slots that are overwritten each time this screen or JZMapActivity is created.
	 */
	public static MapView mapView;
	public static View mPopView;
	public static TextView nameTxt, addressTxt;
	public static ShengHuoDetailBean clickBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mapView = map;
		mPopView = pop;
		nameTxt = popName;
		addressTxt = popAddress;
		ArrayList<ShengHuoDetailBean> beans = new ArrayList<ShengHuoDetailBean>();
		// The intent must carry currentBean, because get(0) reads it right below.
		beans.add((ShengHuoDetailBean) getIntent().getSerializableExtra("currentBean"));
		headTitle.setText(beans.get(0).getCname());
		add(center, beans.get(0).getCname(), beans.get(0).getAddress());
		show(new OverItemT_ShengHuoMap(getResources().getDrawable(R.drawable.iconmarka), this, points, beans));
	}

}
