/*
 * Shows a shopping cart for a cart key passed in the Intent. onCreate asks the adapter for the
 * first ten items and passes it mHandler. myHandleMessage then parses the JSON reply into list
 * rows and sums price times quantity into totalprice. That sum is written to totalMoneyTxt, and
 * the submit button reads it back from that text before moving on to WriteUserMsgActivity.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.adapter.ShoppingCarAdapter;
import com.yd.ydbaihezhongzhi.beans.ShoppingCartBean;
import com.yd.ydbaihezhongzhi.model.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车
 */
public class ShoppingCarActivity extends BaseActivity implements
		OnClickListener {
	ShoppingCarActivity mActivity;
	ListView mListView;
	ShoppingCarAdapter mAdapter;
	TextView submitLay;
	RelativeLayout confirmLay;
	int currentPage = 1; // 当前页
	String cartkey = "",price = "";
	String eventid = "";//活动id
	public TextView totalMoneyTxt;
	/**
	 * Running total of price times quantity over all received rows.
	 */
	double totalprice = 0.0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		// A null or empty cart key skips the request below, so nothing is loaded.
		cartkey = getIntent().getExtras().getString("cartkey");
		initUI();
		mAdapter = new ShoppingCarAdapter(this);
		mListView.setAdapter(mAdapter);
		if (cartkey != null&&cartkey.length()>0) {
			showProgress();
			// Requests page currentPage with ten items per page and an empty event id; the reply
			// is handled in myHandleMessage.
			mAdapter.getShopCar(mHandler,eventid,currentPage,10,cartkey);
		}
	}

	@Override
	protected void initUI() {
		mListView = (ListView) findViewById(R.id.listview);
		ImageView sharedBtn = (ImageView) findViewById(R.id.right_btn);
		sharedBtn.setVisibility(View.INVISIBLE);
		ImageView backBtn = (ImageView) findViewById(R.id.left_btn);
		submitLay = (TextView) findViewById(R.id.submit_order);
		totalMoneyTxt = (TextView) findViewById(R.id.money);
		confirmLay = (RelativeLayout) findViewById(R.id.confirm_lay);
		backBtn.setOnClickListener(this);
		submitLay.setOnClickListener(this);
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
		return R.layout.activity_shoppingcar;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;
		case R.id.submit_order:
			//提交订单数据
			totalprice = Double.parseDouble(totalMoneyTxt.getText().toString());
			if (totalprice>0) {
				Intent intent = new Intent(mActivity,WriteUserMsgActivity.class);
				intent.putExtra("flag", ShoppingCarActivity.class.getName());
				intent.putExtra("totalprice", totalprice);
				startActivity(intent);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				finish();
			}else {
				makeToast("总价格不能为空!");
			}
			break;
		}
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		// An empty reply only shows a toast and closes the progress indicator; any other content
		// is dispatched on msg.what.
		if (content.equals("")) {
			makeToast(content);
			closeProgress();
		} else {
			switch (msg.what) {
			case 1:
				// Closed before parsing, so the indicator is hidden even when a JSONException is
				// thrown.
				closeProgress();
				try {
					JSONArray array = new JSONArray(content);
					if (array.length() > 0) {
						for (int i = 0; i < array.length(); i++) {
							JSONObject obj = array.getJSONObject(i);
							JsonObjectParse parse = new JsonObjectParse(obj.toString(),ShoppingCartBean.class);
							ShoppingCartBean bean = (ShoppingCartBean) parse.getObj();
							// Example: price_N "12.5" with num_N "2" adds 25.0, and a second row
							// with "3" and "1" brings totalprice to 28.0, shown as "28.0".
							double singlePrice = Double.parseDouble(bean.getPrice_N()) * Integer.parseInt(bean.getNum_N());
							totalprice +=singlePrice;
							mAdapter.mDatas.add(bean);
						}
						// The confirm bar appears only when at least one row has arrived.
						confirmLay.setVisibility(View.VISIBLE);
						mAdapter.notifyDataSetChanged();
						totalMoneyTxt.setText(String.valueOf(totalprice));
					} else {
						makeToast("暂无数据~");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		}
	}
}
