/*
 * Shows the places of one map column. onCreate picks the column from "currentNavigaiton", or else
 * the first entry of "data", and requests its places. answer parses the reply into
 * BusinessCardBean entries, adds each as a marker with name and address, then centers on the first
 * point and shows an overlay built from points and beans. Before loading, the map, popup and popup
 * labels are written into AboutUsMapActivity's static fields.
 */
package com.yd.ydbaihezhongzhi.activity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.os.Bundle;
import android.widget.Toast;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.beans.BusinessCardBean;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;

/**
 * 电子地图（tid 6）：本栏目的地点（map_get.json）标在地图上并列在下方，点标记看名称和地址，点弹框看名片
 */
public class MyMapActivity extends PlaceMapActivity {
	ArrayList<BusinessCardBean> beans = new ArrayList<BusinessCardBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AboutUsMapActivity.mapView = map;
		AboutUsMapActivity.mPopView = pop;
		AboutUsMapActivity.nameTxt = popName;
		AboutUsMapActivity.addressTxt = popAddress;
		CustomerNavigationBean current = (CustomerNavigationBean) getIntent().getSerializableExtra("currentNavigaiton");
		if (current == null) {
			current = ((ArrayList<CustomerNavigationBean>) getIntent().getSerializableExtra("data")).get(0);
		}
		headTitle.setText(current.getTitle());
		HttpInterface.getMap(this, mHandler, 1, 1, current.getId_N());
	}

	@Override
	void answer(int what, String content) {
		try {
			JSONArray array = new JSONArray(content);
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				BusinessCardBean bean = (BusinessCardBean) new JsonObjectParse(o.toString(), BusinessCardBean.class).getObj();
				// beans grows in the same order as the add calls, so the overlay can pair each
				// point with its card.
				beans.add(bean);
				add(point(o.getDouble("map_lat"), o.getDouble("map_lng")), bean.getCname(), bean.getAddress());
			}
			// With no places the map is left uncentered and only a toast is shown.
			if (beans.isEmpty()) {
				Toast.makeText(this, "暂无地图数据!", Toast.LENGTH_SHORT).show();
			} else {
				map.getController().setCenter(points.get(0));
				show(new OverItemT_AboutUsMap(getResources().getDrawable(R.drawable.iconmarka), this, points, beans));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(this, "出错了!", Toast.LENGTH_SHORT).show();
		}
	}
}
