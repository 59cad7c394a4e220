/*
 * Builds a menu screen of eleven rows, each of which opens another screen with a zoom-in/zoom-out
 * transition. initUI looks up every row and registers this activity as their one click listener,
 * and onClick dispatches on the clicked view's id. Module screens get their extras from module,
 * which searches the application's cached index groups for the group holding a navigation entry
 * with a given tid. That group's entry list and name are passed along. The shopping cart row
 * instead passes a freshly generated cart key, and the remaining rows open their screen with no
 * extras.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.IndexBean;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

public class MoreActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Holds this activity; it is used as the Context for every Intent built in onClick and module.
	 */
	MoreActivity mActivity;

	LinearLayout customerLay;

	LinearLayout businessCardLay;

	LinearLayout messageLay;

	LinearLayout albumLay;

	LinearLayout preferentialLay;

	LinearLayout individualCenterLay;

	LinearLayout signupLay;

	LinearLayout qaLay;

	LinearLayout orderLay;
	
	LinearLayout shoppingCarLay;
	
	LinearLayout commodityLay;

	TextView headTitleTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initUI();
		// Assigned after initUI, which is safe: mActivity is read only in click handling, and no
		// click can be delivered before onCreate returns.
		mActivity = this;
	}

	/**
	 * Has the public (View) signature that a layout's android:onClick attribute requires, and just
	 * closes the screen like the back case in onClick.
	 */
	public void back(View view) {
		finish();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_more;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.customer_lay:
			// intent is declared in this first case and is in scope for every later case of the
			// switch; each later case assigns it before use, so every new case must do the same.
			Intent intent = new Intent(mActivity, JZActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.businesscard_lay:
			// module only finds data if some cached navigation entry has exactly this tid string;
			// otherwise the screen opens with neither the "data" nor the "name" extra.
			intent = module(AboutUsActivity.class, "8");
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.message_lay:
			intent = new Intent(mActivity, MessageActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.qa_lay:
			intent = module(FAQActivity.class, "13");
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.album_lay:
			intent = module(AlbumActivity.class, "2");
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.preferential_lay:
			intent = module(CouponListActivity.class, "5");
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.signup_lay:
			intent = module(SignUpActivity.class, "4");
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.individual_center_lay:
			intent = new Intent(mActivity, IndividualCenterActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.myorder_lay:
			intent = new Intent(mActivity, OrderListActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.shoppingcar_lay:
			intent = new Intent(mActivity, ShoppingCarActivity.class);
			// The cart screen receives a key from MyUtil.generateCarKey under "cartkey" rather
			// than group data.
			intent.putExtra("cartkey", MyUtil.generateCarKey());
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.commodity_lay:
			intent = module(CommodityActivity.class, "3");
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		default:
			break;
		}
	}

	/** 模块页面所需的参数：含该类模块（tid）的分组的模块列表和分组名，与底部菜单打开模块时相同 */
	private Intent module(Class<?> c, String tid) {
		// Groups are scanned in order and the first entry whose tid equals the argument wins. For
		// example, with groups A (tids "2","3") and B (tid "8"), tid "8" returns B's whole list
		// and B's name. If nothing matches, the plain Intent is returned.
		Intent intent = new Intent(mActivity, c);
		for (IndexBean group : YidongApplication.App.getIndexBeans()) {
			for (CustomerNavigationBean bean : group.getCustomerData()) {
				if (bean.getTid_N().equals(tid)) {
					Bundle b = new Bundle();
					// The whole entry list of the matching group is passed, not only the matched
					// entry.
					b.putSerializable("data", group.getCustomerData());
					intent.putExtras(b);
					intent.putExtra("name", group.getName());
					return intent;
				}
			}
		}
		return intent;
	}

	@Override
	protected void initUI() {
		headTitleTv = (TextView) findViewById(R.id.head_title);
		// The title text is fixed here rather than taken from the layout.
		headTitleTv.setText("更多");
		customerLay = (LinearLayout) findViewById(R.id.customer_lay);
		businessCardLay = (LinearLayout) findViewById(R.id.businesscard_lay);
		qaLay = (LinearLayout) findViewById(R.id.qa_lay);
		messageLay = (LinearLayout) findViewById(R.id.message_lay);
		albumLay = (LinearLayout) findViewById(R.id.album_lay);
		preferentialLay = (LinearLayout) findViewById(R.id.preferential_lay);
		signupLay = (LinearLayout) findViewById(R.id.signup_lay);
		individualCenterLay = (LinearLayout) findViewById(R.id.individual_center_lay);
		orderLay = (LinearLayout)findViewById(R.id.myorder_lay);
		shoppingCarLay = (LinearLayout)findViewById(R.id.shoppingcar_lay);
		commodityLay = (LinearLayout)findViewById(R.id.commodity_lay);
		// Every row shares this listener, so a row added to the layout needs both a lookup here
		// and a case in onClick's switch.
		customerLay.setOnClickListener(this);
		businessCardLay.setOnClickListener(this);
		qaLay.setOnClickListener(this);
		messageLay.setOnClickListener(this);
		albumLay.setOnClickListener(this);
		preferentialLay.setOnClickListener(this);
		signupLay.setOnClickListener(this);
		individualCenterLay.setOnClickListener(this);
		orderLay.setOnClickListener(this);
		shoppingCarLay.setOnClickListener(this);
		commodityLay.setOnClickListener(this);
	}

	@Override
	protected int getTitleType() {
		return 1;
	}

	@Override
	protected int getTitleLayout() {
		return 0;
	}

}
