/*
 * Shows one business card on the inherited map. It copies the parent's map, popup and label views
 * into static fields and wraps the "currentBean" extra in a one-element list. It titles the screen
 * with the card's company name, adds a point with its name and address, and hands the points and
 * list to an OverItemT_AboutUsMap overlay.
 */
package com.yd.ydbaihezhongzhi.activity;

import java.util.ArrayList;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.MapView;
import com.yd.ydbaihezhongzhi.beans.BusinessCardBean;

/**
 * 公司在地图上的位置（关于我们点地图打开：latitude、longtitude、currentBean），点标记看名称和地址，点弹框看公司名片
 */
public class AboutUsMapActivity extends PlaceMapActivity {

	/**
	 * These fields are static, so each onCreate replaces the values that any other class reading
	 * them will see.
	 */
	public static MapView mapView;
	public static View mPopView;
	public static TextView nameTxt, addressTxt;
	public static BusinessCardBean clickBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mapView = map;
		mPopView = pop;
		nameTxt = popName;
		addressTxt = popAddress;
		ArrayList<BusinessCardBean> beans = new ArrayList<BusinessCardBean>();
		beans.add((BusinessCardBean) getIntent().getSerializableExtra("currentBean"));
		headTitle.setText(beans.get(0).getCname());
		add(center, beans.get(0).getCname(), beans.get(0).getAddress());
		show(new OverItemT_AboutUsMap(getResources().getDrawable(R.drawable.iconmarka), this, points, beans));
	}

}
