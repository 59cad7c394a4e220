/*
 * Map of nearby merchants built on PlaceMapActivity. onCreate publishes its map and popup views
 * through JZShengHuoMapActivity's static fields, titles the screen from the current or first
 * navigation entry, and starts locating. Once located, it requests the merchant list. answer keeps
 * entries with coordinates within NEAR of the user's position, adds a marker for each, and shows
 * them through OverItemT_ShengHuoMap together with the points and beans lists.
 */
package com.yd.ydbaihezhongzhi.activity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.os.Bundle;
import android.widget.Toast;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.ShengHuoDetailBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

/**
 * 周边商家（tid 102）：百度定位后，我附近10公里内的生活商家标在地图上并按名称、地址、距离列在下方，
 * 点标记看名称和地址，点弹框看商家名片
 */
public class JZMapActivity extends PlaceMapActivity {
	/**
	 * Limit in metres. The distance d is shown with 米, so this allows 10000 metres.
	 */
	private static final double NEAR = 10000;
	ArrayList<ShengHuoDetailBean> beans = new ArrayList<ShengHuoDetailBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Writes into JZShengHuoMapActivity's static view fields. Each creation of either screen
		// overwrites them.
		JZShengHuoMapActivity.mapView = map;
		JZShengHuoMapActivity.mPopView = pop;
		JZShengHuoMapActivity.nameTxt = popName;
		JZShengHuoMapActivity.addressTxt = popAddress;
		CustomerNavigationBean current = (CustomerNavigationBean) getIntent().getSerializableExtra("currentNavigaiton");
		if (current == null) {
			// Without a current entry, the intent must carry a non-empty data list.
			current = ((ArrayList<CustomerNavigationBean>) getIntent().getSerializableExtra("data")).get(0);
		}
		headTitle.setText(current.getTitle());
		locate();
	}

	@Override
	void located() {
		HttpInterface.getLife(this, mHandler, 1, 1, "", "", YidongApplication.App.getUid(), "noeventid", "", "", "", "", 1, 100, "");
	}

	@Override
	void answer(int what, String content) {
		try {
			JSONArray array = new JSONArray(content);
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				// Entries with an empty or missing map_lat or map_lng are skipped before
				// getDouble, which would throw on them.
				if (o.optString("map_lat").length() > 0 && o.optString("map_lng").length() > 0) {
					double lat = o.getDouble("map_lat"), lng = o.getDouble("map_lng");
					double d = MyUtil.gps2m(YidongApplication.App.getSelf_weidu(), YidongApplication.App.getSelf_jindu(), lat, lng);
					// Example: d = 9876.4 passes and is shown as 9876米; d = 10000.2 is dropped.
					if (d <= NEAR) {
						ShengHuoDetailBean bean = (ShengHuoDetailBean) new JsonObjectParse(o.toString(), ShengHuoDetailBean.class).getObj();
						// Each kept bean is added in the same step as its marker.
						beans.add(bean);
						add(point(lat, lng), bean.getCname(), bean.getAddress() + "  " + Math.round(d) + "米");
					}
				}
			}
			// Nothing within range gives only a toast, and no overlay is shown.
			if (beans.isEmpty()) {
				Toast.makeText(this, "附近暂无商家!", Toast.LENGTH_SHORT).show();
			} else {
				show(new OverItemT_ShengHuoMap(getResources().getDrawable(R.drawable.iconmarka), this, points, beans));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(this, "出错了!", Toast.LENGTH_SHORT).show();
		}
	}
}
