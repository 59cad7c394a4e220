/*
 * Lists the logged-in user's orders and handles each order's detail, cancellation and Alipay
 * payment. All server and payment replies come back to myHandleMessage keyed by what: 1 order
 * list, 2 order detail, 3 cancel, 33 Alipay receiving settings, 34 Alipay result, 35 the server's
 * payment check. The order picked from the list is kept in order, which showDetail displays in a
 * dialog and which the cancel and pay steps read, so those steps need a detail reply to have
 * arrived first.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.alipay.android.app.sdk.AliPay;
import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的订单：订单列表，点击查看订单详情；未付款的订单可以取消，或用支付宝付款，付款后查询付款结果
 */
public class OrderListActivity extends BaseActivity implements View.OnClickListener {
	OrderListActivity mActivity;
	ListView mListView;
	ArrayList<HashMap<String, String>> mDatas = new ArrayList<HashMap<String, String>>();
	AlertDialog detailDialog;
	View detailView;
	/**
	 * Set only by a detail reply (message 2).
	 */
	JSONObject order;// 正在查看的订单

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		// Without a logged-in user the screen hands over to LoginActivity, passing its own class
		// name as login_success_activity and forwarding the username and tel extras, then closes
		// without loading.
		if (YidongApplication.App.getCurrentBean() == null) {
			makeToast("请先登录!");
			Intent intent = new Intent(mActivity, LoginActivity.class);
			intent.putExtra("login_success_activity", OrderListActivity.class.getName());
			intent.putExtra("username", getIntent().getStringExtra("username"));
			intent.putExtra("tel", getIntent().getStringExtra("tel"));
			startActivity(intent);
			finish();
			return;
		}
		getOrders();
	}

	void getOrders() {
		showProgress();
		// Requests page 1 with up to 20 orders and an empty last argument; the reply arrives as
		// message 1.
		HttpInterface.shop_userorder_get(mActivity, mHandler, 1, 1, 1, 20, "");
	}

	@Override
	protected void initUI() {
		((TextView) findViewById(R.id.head_title)).setText("我的订单");
		findViewById(R.id.left_btn).setOnClickListener(this);
		mListView = (ListView) findViewById(R.id.listview);
		mListView.setAdapter(new SimpleAdapter(this, mDatas, R.layout.order_listview_item,
				new String[] { "orderno", "createdate_D", "price", "status" },
				new int[] { R.id.order_num, R.id.order_time, R.id.total_price, R.id.transaction_status }));
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showProgress();
				// Sends the bare order number stored under "id", not the labeled "orderno" text
				// shown in the row.
				HttpInterface.getShopOrderList(mActivity, mHandler, 1, 2, 1, 1, mDatas.get(position).get("id"));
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
		return R.layout.activity_orderlist;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;
		case R.id.cancel_order_btn:
			showProgress();
			HttpInterface.cancel_ShopOrder(mActivity, mHandler, 0, 3, order.optString("orderno"));
			break;
		case R.id.online_pay_btn:
			showProgress();
			HttpInterface.getAliPay(mActivity, mHandler, 1, 33);
			break;
		}
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		// Every reply closes the progress dialog first, including empty ones, which are then
		// ignored.
		closeProgress();
		if (content == null || content.equals("")) {
			return;
		}
		try {
			switch (msg.what) {
			case 1:// 订单列表
				JSONArray array = new JSONArray(content);
				mDatas.clear();
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj = array.getJSONObject(i);
					HashMap<String, String> map = new HashMap<String, String>();
					// "id" keeps the bare order number for requests, while "orderno" holds the
					// display label; the SimpleAdapter maps only the four display keys.
					map.put("id", obj.getString("orderno"));
					map.put("orderno", "订单号：" + obj.getString("orderno"));
					map.put("createdate_D", obj.getString("createdate_D"));
					map.put("price", "￥" + obj.getString("price"));
					map.put("status", obj.getString("status"));
					mDatas.add(map);
				}
				((SimpleAdapter) mListView.getAdapter()).notifyDataSetChanged();
				if (mDatas.size() == 0) {
					makeToast("暂无订单");
				}
				break;
			case 2:// 订单详情
				order = new JSONObject(content);
				showDetail();
				break;
			case 3:// 取消订单
				if (new JSONObject(content).getString("State").equals("0")) {
					makeToast("订单已取消");
					detailDialog.dismiss();
					getOrders();
				} else {
					makeToast("取消失败");
				}
				break;
			case 33:// 支付宝收款信息：签名后调起支付宝
				JSONObject ali = new JSONObject(content);
				// An empty "alipay" value means no receiving account is set, so payment stops
				// here.
				if (ali.getString("alipay").length() == 0) {
					makeToast("后台没有配置收款信息");
					break;
				}
				// The settings go into Keys' static fields, so they stay set for later payments.
				Keys.DEFAULT_SELLER = ali.getString("alipay");
				Keys.DEFAULT_PARTNER = ali.getString("alipaypid");
				Keys.PUBLIC = ali.getString("alipaykey1");
				Keys.PRIVATE = ali.getString("alipaykey2");
				// The order string uses the first item's name, so a multi-item order is described
				// by its first product.
				String info = RegisterApilyActivity.generateOrderString(order.getString("orderno"), order.getString("price"),
						order.getJSONArray("items").getJSONObject(0).getString("pname"));
				String sign = Rsa.sign(info, Keys.PRIVATE);
				if (sign == null) {
					makeToast("支付宝公钥或私钥无效");
					break;
				}
				// The signature is URL-encoded and appended with sign_type, quoted the same way as
				// the rest of the order string.
				final String orderInfo = info + "&sign=\"" + URLEncoder.encode(sign) + "\"&sign_type=\"RSA\"";
				// The AliPay call runs off the main thread; its result string is posted back
				// through mHandler as message 34 under the same "msg" key that server replies use.
				new Thread() {
					public void run() {
						String result = new AliPay(mActivity, mHandler).pay(orderInfo);
						Message m = mHandler.obtainMessage(34);
						m.getData().putString("msg", result);
						mHandler.sendMessage(m);
					}
				}.start();
				break;
			case 34:// 支付宝返回：付款成功后向服务器查询付款结果
				// Reads the code between "resultStatus={" (14 characters, hence +14) and
				// "};memo="; for "resultStatus={9000};memo=..." it yields "9000".
				String status = content.substring(content.indexOf("resultStatus={") + 14, content.indexOf("};memo="));
				// Only "9000" leads on to the server check; anything else is shown with its code
				// and the order stays unpaid.
				if (status.equals("9000")) {
					showProgress();
					HttpInterface.Postpayget(mActivity, mHandler, 1, 35, order.getString("orderno"));
				} else {
					makeToast("支付失败状态码为" + status);
				}
				break;
			case 35:// 付款结果
				if (new JSONObject(content).getString("State").equals("0")) {
					makeToast("支付成功");
					detailDialog.dismiss();
					getOrders();
				} else {
					makeToast("暂未收到付款，请稍后再查询");
				}
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			makeToast("数据出错!");
		}
	}

	/** 订单详情：订单号、时间、状态、收货人、商品和总价；未付款时可取消或付款 */
	void showDetail() throws JSONException {
		// A fresh view and dialog are built on each call, so item rows from an earlier detail are
		// never carried over.
		detailView = LayoutInflater.from(this).inflate(R.layout.activity_order_detail, null);
		((TextView) detailView.findViewById(R.id.order_num)).setText("订单号：" + order.getString("orderno"));
		((TextView) detailView.findViewById(R.id.order_time)).setText(order.getString("createdate_D"));
		((TextView) detailView.findViewById(R.id.transaction_status)).setText(order.getString("status"));
		((TextView) detailView.findViewById(R.id.name)).setText(order.getString("username") + " " + order.getString("telno"));
		((TextView) detailView.findViewById(R.id.address)).setText(order.getString("address"));
		((TextView) detailView.findViewById(R.id.total_money)).setText("合计：￥" + order.getString("price"));
		LinearLayout items = (LinearLayout) detailView.findViewById(R.id.ll_list);
		JSONArray array = order.getJSONArray("items");
		for (int i = 0; i < array.length(); i++) {
			View item = LayoutInflater.from(this).inflate(R.layout.order_listview_detail_item, null);
			((TextView) item.findViewById(R.id.name)).setText(array.getJSONObject(i).getString("pname"));
			((TextView) item.findViewById(R.id.price)).setText("￥" + array.getJSONObject(i).getString("price"));
			((TextView) item.findViewById(R.id.number)).setText("x" + array.getJSONObject(i).getString("num"));
			items.addView(item);
		}
		// Cancel and pay are shown only when the status is exactly "待付款"; listeners are attached
		// either way, but hidden buttons cannot be tapped.
		int unpaid = order.getString("status").equals("待付款") ? View.VISIBLE : View.GONE;
		detailView.findViewById(R.id.cancel_order_btn).setVisibility(unpaid);
		detailView.findViewById(R.id.online_pay_btn).setVisibility(unpaid);
		detailView.findViewById(R.id.cancel_order_btn).setOnClickListener(this);
		detailView.findViewById(R.id.online_pay_btn).setOnClickListener(this);
		// Kept so the cancel and payment-check replies can dismiss it.
		detailDialog = new AlertDialog.Builder(this).setTitle("订单详情").setView(detailView).show();
	}
}
