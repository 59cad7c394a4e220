/*
 * Lists goods from businesses, optionally narrowed to one category by the "sort_id" extra and to
 * the region saved in the "choosearea" preferences. Each reply row is added both as a ShopInfoBean
 * to mBeans and as a map of imgurl, pname and price to mDatas, in the same order. A SimpleAdapter
 * shows mDatas, and a tapped row's bean opens HnShopDetailActivity.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.ShopInfoBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家：按生活分类（或全部）和所选地区列出商家店铺的商品，点击进入商品详情
 */
public class ShopDetailActivity extends BaseActivity {
	ShopDetailActivity mActivity;
	CustomerNavigationBean currentNavigaiton;
	ListView mListView;
	SimpleAdapter mAdapter;
	/**
	 * Kept in step with mDatas: index i of both lists is the same row, and the item click depends
	 * on it.
	 */
	ArrayList<ShopInfoBean> mBeans = new ArrayList<ShopInfoBean>();
	ArrayList<HashMap<String, String>> mDatas = new ArrayList<HashMap<String, String>>();
	String sort;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		// 所选的地区分站，与首页相同（全国：不限地区）
		SharedPreferences csp = getSharedPreferences("choosearea", MODE_APPEND);
		String region = csp.getString("cprov", "");
		if (region.length() > 0 && csp.getString("ccity", "").length() > 0) {
			region += "-" + csp.getString("ccity", "");
		}
		String sortId = getIntent().getStringExtra("sort_id");
		showProgress();
		// A missing category is sent as "", with no category filter applied here.
		HttpInterface.getShopInfo(this, mHandler, 1, 1, sortId == null ? "" : sortId, region);
	}

	@Override
	protected void initUI() {
		sort = getIntent().getStringExtra("sort");
		currentNavigaiton = (CustomerNavigationBean) getIntent().getSerializableExtra("currentNavigaiton");
		if (currentNavigaiton == null) {
			// Used when the intent carries no current module.
			currentNavigaiton = YidongApplication.App.getcc();
		}
		((TextView) findViewById(R.id.head_title)).setText(sort == null ? "商家" : sort);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mListView = (ListView) findViewById(R.id.listview);
		// Binds the three map keys, in order, to the image, name and price views of each row.
		mAdapter = new SimpleAdapter(this, mDatas, R.layout.shop_item, new String[] { "imgurl", "pname", "price" },
				new int[] { R.id.shop_img, R.id.shop_name, R.id.shop_price });
		mAdapter.setViewBinder(new SimpleAdapter.ViewBinder() {
			@Override
			public boolean setViewValue(View view, Object data, String text) {
				// Image views get the URL text through the async loader; returning false leaves
				// the text views to SimpleAdapter's normal binding.
				if (view instanceof ImageView) {
					YidongApplication.AsyncImageLoader.ShowView(text, (ImageView) view);
					return true;
				}
				return false;
			}
		});
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position indexes mBeans directly because rows are built in the same order as
				// mDatas.
				ShopInfoBean bean = mBeans.get(position);
				Intent intent = new Intent(mActivity, HnShopDetailActivity.class);
				Bundle b = new Bundle();
				b.putSerializable("bean", bean);
				b.putSerializable("data", YidongApplication.App.getc());
				b.putSerializable("currentNavigaiton", currentNavigaiton);
				intent.putExtras(b);
				intent.putExtra("titleName", bean.getPname());
				intent.putExtra("id", bean.getId_N());
				intent.putExtra("eventid", bean.getBid_N());
				// Price is the reply's raw string, as shown in the row.
				intent.putExtra("price", mDatas.get(position).get("price"));
				startActivity(intent);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			}
		});
	}

	@Override
	protected int getTitleType() {
		return 1;
	}

	@Override
	protected int getTitleLayout() {
		return 0;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_shenghuo;
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		closeProgress();
		// A literal empty array counts as no data, like an empty or missing reply.
		if (content == null || content.equals("") || content.equals("[]")) {
			makeToast("暂无数据~");
			return;
		}
		try {
			JSONArray array = new JSONArray(content);
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				mBeans.add((ShopInfoBean) new JsonObjectParse(obj.toString(), ShopInfoBean.class).getObj());
				HashMap<String, String> map = new HashMap<String, String>();
				// getString throws when a key is missing, which ends the loop and shows the error
				// toast.
				map.put("imgurl", obj.getString("imgurl"));
				map.put("pname", obj.getString("pname"));
				map.put("price", obj.getString("price"));
				mDatas.add(map);
			}
			// Rows parsed before a failure stay in both lists, but the list is only refreshed when
			// the whole reply parses.
			mAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
			makeToast("数据出错!");
		}
	}
}
