/*
 * Shows the commission rules passed in through the launching intent as a Serializable under the
 * key "bean". Its rule entries fill a spinner, and picking one writes that entry's percentage and
 * amount into the two edit fields. A text view sums up the point settings. The views are bound in
 * initUI, and onCreate uses them only after super.onCreate returns, so they must be bound by then.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.adapter.MySpinnerAdapter;
import com.yd.ydbaihezhongzhi.beans.CashBean;
import com.yd.ydbaihezhongzhi.beans.CashRuleBean;
import com.yd.ydbaihezhongzhi.model.BaseActivity;

/**
 * 佣金细则
 * 
 */
public class GuiZeActivity extends BaseActivity implements View.OnClickListener {
	private Spinner spinner;
	private EditText baifenbi, money;
	private MySpinnerAdapter msAdapter;
	private CashRuleBean bean;
	private GuiZeActivity mActivity;
	private TextView jifen;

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
		return R.layout.activity_cashrule_info;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		bean = (CashRuleBean) getIntent().getExtras().getSerializable("bean");
		msAdapter = new MySpinnerAdapter(mActivity);
		// Rules are copied into the adapter only when a bean arrived and it has at least one
		// entry; otherwise the spinner stays empty.
		if (bean != null && bean.Rules.size() > 0) {
			msAdapter.lists.addAll(bean.Rules);
		}
		spinner.setAdapter(msAdapter);
		if (bean != null && bean.Points != null) {
			// The summary is filled only when point settings exist, with the register,
			// money-to-point and award values inserted in that order.
			jifen.setText("●注册赠送" + bean.Points.getRegister_point() + "个积分(不赠送请设置为0)。\n●1元等价于"
					+ bean.Points.getMoney_to_point() + "个积分(将积分兑换为对等的余额)。\n●完成订单赠送积分" + bean.Points.getAward_point()
					+ "%(订单金额%:如订单\n\t金额100元,5%,则获取50个积分)。");
		}
	}

	@Override
	protected void initUI() {
		TextView back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(this);
		spinner = (Spinner) findViewById(R.id.spinner);
		baifenbi = (EditText) findViewById(R.id.baifenbi);
		money = (EditText) findViewById(R.id.money);
		jifen = (TextView) findViewById(R.id.tv_jifen);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapter, View view, int positon, long id) {
				// The position indexes the adapter's list directly, so the spinner rows must keep
				// the list's order.
				CashBean bean = msAdapter.lists.get(positon);
				// An R_Scale of 5 shows as "5%", and an A_Money of 100 shows as "￥100".
				baifenbi.setText(bean.getR_Scale() + "%");
				money.setText("￥" + bean.getA_Money());
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back view just closes this screen.
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}
}
