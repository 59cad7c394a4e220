/*
 * Builds the shop home from three requests started in onCreate. Tag 1 fills the ad pager, the hot
 * and new product grids and indexBean; tag 2 adds one clickable text per product group; tag 58
 * refills the brand grid. Message 41 carries one product and opens CommodityDetailActivity, and
 * the hot and new adapters are given mHandler. The shop intro and QR buttons both open
 * ShangJiaDetailActivity with indexBean, so they do nothing until the tag 1 reply has arrived.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.adapter.HotProductsAdapter;
import com.yd.ydbaihezhongzhi.adapter.NewProductsAdapter;
import com.yd.ydbaihezhongzhi.adapter.ShopBrandAdapter;
import com.yd.ydbaihezhongzhi.adapter.ViewPagerCommdiyAdapter;
import com.yd.ydbaihezhongzhi.beans.AddressBean;
import com.yd.ydbaihezhongzhi.beans.CommodityBean;
import com.yd.ydbaihezhongzhi.beans.CommodiyIndexBean;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.HotProductsBean;
import com.yd.ydbaihezhongzhi.beans.ShopBrandBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商城首页（返利模式）：广告图、热销商品、新品上架、品牌、商品分组，店铺介绍和店铺二维码
 */
public class CommdiyIndexActivity extends BaseActivity implements View.OnClickListener {
	CommdiyIndexActivity mActivity;
	ArrayList<CustomerNavigationBean> navigationDatas;
	CustomerNavigationBean currentNavigaiton;
	CommodiyIndexBean indexBean;
	ViewPager vPager;
	/**
	 * The adapter is created with the field so initUI can attach it before any reply arrives; ad
	 * images are appended to its view list.
	 */
	ViewPagerCommdiyAdapter vAdapter = new ViewPagerCommdiyAdapter();
	HotProductsAdapter hotAdapter;
	NewProductsAdapter newAdapter;
	ShopBrandAdapter brandAdapter;
	LinearLayout groupLay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		showProgress();
		HttpInterface.getShop_mall(this, mHandler, 1, 1);
		// currentNavigaiton is set only in initUI, so these two calls need initUI to have run
		// during super.onCreate.
		HttpInterface.getShopgroup(this, mHandler, 1, 2, currentNavigaiton.getId_N());
		HttpInterface.getShopBrand(this, mHandler, 1, 58, currentNavigaiton.getId_N());
	}

	@Override
	protected void initUI() {
		// This is an unchecked cast of the serialized list. If "currentNavigaiton" is absent, the
		// first entry is used, which needs a non-empty list.
		navigationDatas = (ArrayList<CustomerNavigationBean>) getIntent().getSerializableExtra("data");
		currentNavigaiton = (CustomerNavigationBean) getIntent().getSerializableExtra("currentNavigaiton");
		if (currentNavigaiton == null) {
			currentNavigaiton = navigationDatas.get(0);
		}
		((TextView) findViewById(R.id.head_title)).setText("商城");
		findViewById(R.id.left_btn).setOnClickListener(this);
		findViewById(R.id.dianpudescription).setOnClickListener(this);
		findViewById(R.id.erweima).setOnClickListener(this);
		vPager = (ViewPager) findViewById(R.id.vPager);
		vPager.setAdapter(vAdapter);
		hotAdapter = new HotProductsAdapter(this, mHandler);
		newAdapter = new NewProductsAdapter(this, mHandler);
		brandAdapter = new ShopBrandAdapter(this);
		((GridView) findViewById(R.id.gridview)).setAdapter(hotAdapter);
		((GridView) findViewById(R.id.gridview2)).setAdapter(newAdapter);
		((GridView) findViewById(R.id.gv1)).setAdapter(brandAdapter);
		groupLay = (LinearLayout) findViewById(R.id.catalog);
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
		return R.layout.activity_commodiy_index;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;
		case R.id.dianpudescription:
		case R.id.erweima:
			// indexBean is null until the tag 1 reply is parsed, so earlier taps are ignored. Only
			// the titleName extra differs between the two buttons.
			if (indexBean != null) {
				Intent intent = new Intent(mActivity, ShangJiaDetailActivity.class);
				Bundle b = new Bundle();
				b.putSerializable("data", navigationDatas);
				b.putSerializable("dataBean", indexBean);
				intent.putExtras(b);
				intent.putExtra("titleName", v.getId() == R.id.erweima ? "店铺二维码" : "店铺介绍");
				startActivity(intent);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			}
			break;
		}
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		// An empty body or an empty JSON array closes progress and skips parsing.
		if (content == null || content.equals("") || content.equals("[]")) {
			closeProgress();
			return;
		}
		try {
			switch (msg.what) {
			case 1: // 广告图、店铺介绍、热销和新品
				JSONObject json = new JSONObject(content);
				// The bean is parsed from the whole object, then its nested desc object and ads
				// array are parsed separately and set on it.
				indexBean = (CommodiyIndexBean) new JsonObjectParse(content, CommodiyIndexBean.class).getObj();
				indexBean.setDesc((CommodiyIndexBean.Desc) new JsonObjectParse(json.getJSONObject("desc").toString(), CommodiyIndexBean.Desc.class).getObj());
				ArrayList<AddressBean> ads = new ArrayList<AddressBean>();
				JSONArray array = json.getJSONArray("ads");
				for (int i = 0; i < array.length(); i++) {
					final AddressBean ad = (AddressBean) new JsonObjectParse(array.getJSONObject(i).toString(), AddressBean.class).getObj();
					ads.add(ad);
					ImageView img = new ImageView(mActivity);
					img.setScaleType(ScaleType.FIT_XY);
					// Each ad becomes a full-size image page whose tap opens the ad's link in
					// MyWebViewActivity through the "ZXing_Result" extra.
					YidongApplication.AsyncImageLoader.ShowView(ad.getAd(), img);
					img.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(mActivity, MyWebViewActivity.class);
							intent.putExtra("ZXing_Result", ad.getAdUrl());
							startActivity(intent);
						}
					});
					vAdapter.getListViews().add(img);
				}
				indexBean.setAds(ads);
				vAdapter.notifyDataSetChanged();
				// Products are appended to the adapters' lists rather than replacing them.
				products(json.getJSONArray("hot"), hotAdapter.mDatas);
				products(json.getJSONArray("new"), newAdapter.mDatas);
				hotAdapter.notifyDataSetChanged();
				newAdapter.notifyDataSetChanged();
				break;
			case 2: // 商品分组：进入该分组的商品列表
				array = new JSONArray(content);
				for (int i = 0; i < array.length(); i++) {
					// This is a final copy of i for the listener. CommodityActivity learns which
					// group was tapped only from this index in the reply array, along with the
					// ENTER_MAIL class name.
					final int position = i;
					TextView tv = new TextView(mActivity);
					tv.setPadding(16, 16, 16, 16);
					tv.setText(array.getJSONObject(i).getString("title"));
					tv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(mActivity, CommodityActivity.class);
							Bundle b = new Bundle();
							b.putSerializable("data", navigationDatas);
							b.putSerializable("currentNavigaiton", currentNavigaiton);
							intent.putExtras(b);
							intent.putExtra("ENTER_MAIL", CommdiyIndexActivity.class.getName());
							intent.putExtra("position", position);
							intent.putExtra("name", currentNavigaiton.getTitle());
							startActivity(intent);
							overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						}
					});
					groupLay.addView(tv);
				}
				break;
			case 58: // 品牌
				array = new JSONArray(content);
				// The brand list is static on ShopBrandAdapter, so it is cleared first instead of
				// appended to.
				ShopBrandAdapter.data.clear();
				for (int i = 0; i < array.length(); i++) {
					ShopBrandAdapter.data.add((ShopBrandBean) new JsonObjectParse(array.getJSONObject(i).toString(), ShopBrandBean.class).getObj());
				}
				brandAdapter.notifyDataSetChanged();
				break;
			case 41: // 点击热销或新品后的商品信息：进入商品详情
				// The whole reply is one product object, and its bid_N also goes in a separate
				// extra.
				CommodityBean bean = (CommodityBean) new JsonObjectParse(content, CommodityBean.class).getObj();
				Intent intent = new Intent(mActivity, CommodityDetailActivity.class);
				Bundle b = new Bundle();
				b.putSerializable("bean", bean);
				b.putSerializable("data", navigationDatas);
				b.putSerializable("currentNavigaiton", currentNavigaiton);
				intent.putExtras(b);
				intent.putExtra("titleName", "商品详情");
				intent.putExtra("bid_N", bean.getBid_N());
				intent.putExtra("num", "1");
				startActivity(intent);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				break;
			}
		} catch (JSONException e) {
			// Any JSON error in any tag shows one generic toast; views added before the error stay
			// on screen.
			e.printStackTrace();
			makeToast("数据出错!");
		}
	}

	/**
	 * Appends one HotProductsBean per array element, in array order; it serves both the hot and
	 * the new lists.
	 */
	private void products(JSONArray array, ArrayList<HotProductsBean> list) throws JSONException {
		for (int i = 0; i < array.length(); i++) {
			list.add((HotProductsBean) new JsonObjectParse(array.getJSONObject(i).toString(), HotProductsBean.class).getObj());
		}
	}
}
