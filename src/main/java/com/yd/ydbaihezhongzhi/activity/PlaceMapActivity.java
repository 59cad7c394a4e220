/*
 * Base for the Baidu map pages. Subclasses call add() for each place, which appends to points and
 * to the list rows at the same index, and then call show() with their marker overlay. Tapping list
 * row i moves the map to points[i] and forwards the tap to the overlay. The map opens at zoom 14
 * on the intent's coordinates, or on the app's stored own position when those extras are absent.
 * locate() asks for a position fix, saves it in the app, recentres the map and then calls
 * located(). Replies on mHandler are passed to answer().
 */
package com.yd.ydbaihezhongzhi.activity;

import java.util.ArrayList;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

/**
 * 地图页的共同部分（百度地图）：地点标在地图上，点标记在其上方弹出名称和地址，点弹框打开名片（由各OverItemT_*处理）；
 * 地点也列在地图下方，点一行同点它的标记。地图中心为起点带来的经纬度，没有则为我的位置
 */
public abstract class PlaceMapActivity extends MapActivity {
	MapView map;
	View pop;
	TextView popName, popAddress, headTitle;
	ArrayAdapter<String> rows;
	GeoPoint center;
	/**
	 * Kept parallel to rows: entry i of both describes the same place, so places must be appended
	 * through add() to keep list taps pointing at the right point.
	 */
	ArrayList<GeoPoint> points = new ArrayList<GeoPoint>();
	ItemizedOverlay<OverlayItem> overlay;
	private LocationListener locationListener;

	/**
	 * Unwraps the "msg" string from the message bundle and passes it on with msg.what, turning a
	 * missing string into "" so answer() never receives null.
	 */
	public final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String content = msg.getData().getString("msg");
			answer(msg.what, content == null ? "" : content);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		initMapActivity(((YidongApplication) getApplication()).mBMapManager);
		headTitle = (TextView) findViewById(R.id.head_title);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		map = (MapView) findViewById(R.id.mapview);
		// The popup is inflated once, attached to the map top-left with no GeoPoint, and kept
		// hidden here.
		pop = getLayoutInflater().inflate(R.layout.layout_near_details, null);
		map.addView(pop, new MapView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null,
				MapView.LayoutParams.TOP_LEFT));
		pop.setVisibility(View.GONE);
		popName = (TextView) pop.findViewById(R.id.name);
		popAddress = (TextView) pop.findViewById(R.id.address);
		rows = new ArrayAdapter<String>(this, R.layout.map_listview_item, R.id.name);
		ListView list = (ListView) findViewById(R.id.listview);
		list.setAdapter(rows);
		list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// overlay is only assigned in show(), so list taps need show() to have run first.
				map.getController().animateTo(points.get(position));
				overlay.onTap(points.get(position), map);
			}
		});
		// Extras are "latitude" and "longtitude" (spelled this way); each defaults separately to
		// the app's saved own coordinates.
		center = point(getIntent().getDoubleExtra("latitude", YidongApplication.App.getSelf_weidu()),
				getIntent().getDoubleExtra("longtitude", YidongApplication.App.getSelf_jindu()));
		map.getController().setZoom(14);
		map.getController().setCenter(center);
	}

	@Override
	protected void onPause() {
		// Stops a pending locate() request when the page leaves the foreground; the field is null
		// once a fix has arrived.
		if (locationListener != null) {
			((YidongApplication) getApplication()).mBMapManager.getLocationManager().removeUpdates(locationListener);
		}
		super.onPause();
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	/**
	 * Converts degrees to the integer microdegrees GeoPoint takes: 34.7466 becomes 34746600; the
	 * int cast truncates toward zero.
	 */
	static GeoPoint point(double latitude, double longtitude) {
		return new GeoPoint((int) (latitude * 1E6), (int) (longtitude * 1E6));
	}

	/** 列出一个地点（名称、地址） */
	void add(GeoPoint p, String name, String address) {
		points.add(p);
		rows.add(name + "\n" + address);
	}

	/** 把各地点的标记层放到地图上 */
	void show(ItemizedOverlay<OverlayItem> o) {
		overlay = o;
		map.getOverlays().clear();
		map.getOverlays().add(o);
		map.invalidate();
	}

	/** 百度定位：得到我的位置后记下它，地图移到那里，再调located() */
	void locate() {
		// The listener unregisters itself on the first fix, so each locate() call handles at most
		// one position; clearing the field tells onPause there is nothing to remove.
		locationListener = new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				((YidongApplication) getApplication()).mBMapManager.getLocationManager().removeUpdates(this);
				locationListener = null;
				YidongApplication.App.setSelf_weidu(location.getLatitude());
				YidongApplication.App.setSelf_jindu(location.getLongitude());
				center = point(location.getLatitude(), location.getLongitude());
				map.getController().animateTo(center);
				located();
			}
		};
		((YidongApplication) getApplication()).mBMapManager.getLocationManager().requestLocationUpdates(locationListener);
	}

	/**
	 * Hook that runs after locate() has recentred the map; empty here.
	 */
	void located() {
	}

	/** 网络请求的返回内容 */
	void answer(int what, String content) {
	}
}
