/*
 * Shows the user's cashback status and tiers. onCreate requests the rule info, and
 * myHandleMessage, which receives every reply through mHandler, fills in the spent and cashback
 * amounts. Only when that reply succeeds does it request the cash rules. The rules reply is
 * compared with the spent amount from the first reply to show the reached tier and the next one,
 * so reluBean must be set before case 53 runs. The cashback button posts the price and, on
 * success, leaves for the individual centre screen, while the more link passes the parsed rules to
 * GuiZeActivity.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.beans.CashBean;
import com.yd.ydbaihezhongzhi.beans.CashRuleBean;
import com.yd.ydbaihezhongzhi.beans.PointsBeans;
import com.yd.ydbaihezhongzhi.beans.ReluInfoBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DescriptionActivity extends BaseActivity implements
		View.OnClickListener {

	private DescriptionActivity mActivity;

	private RelativeLayout rl_fanxian;
	private TextView xiaofei, fanxian;
	private TextView cash1, cash2;

	/**
	 * Set from the rule-info reply and null until then; while it is null, the cashback button
	 * shows a failure toast instead of posting.
	 */
	private ReluInfoBean reluBean;

	/**
	 * Rebuilt for each rules reply and handed to the rules screen as a serializable extra; it is
	 * still null if the more link is pressed before that reply arrives.
	 */
	private CashRuleBean crBean;
	
	private TextView tv_fanxian;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		// Uses the same code, 52, as the case in myHandleMessage that parses the rule info.
		HttpInterface.getRuleInfo(mActivity, mHandler, 1, 52);

	}

	@Override
	protected void initUI() {
		Button now_fanxian = (Button) findViewById(R.id.now_fanxian);
		now_fanxian.setOnClickListener(this);
		TextView back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(this);

		LinearLayout lljilu = (LinearLayout) findViewById(R.id.ll_xiaofei);
		lljilu.setBackgroundColor(Color.parseColor(YidongApplication.App.getColor()));
		lljilu.setOnClickListener(this);
		rl_fanxian = (RelativeLayout) findViewById(R.id.fanxian);
		xiaofei = (TextView) findViewById(R.id.xiaofeijine);
		fanxian = (TextView) findViewById(R.id.fanxianjine);
		cash1 = (TextView) findViewById(R.id.cash1);
		cash2 = (TextView) findViewById(R.id.cash2);
		TextView tv =(TextView) findViewById(R.id.more);
		tv.setOnClickListener(this);
		tv.setTextColor(Color.parseColor(YidongApplication.App.getColor()));
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		// An empty message string only hides the progress dialog; any other content is dispatched
		// on msg.what.
		if (null != content && content.equals("")) {
			closeProgress();
		} else {
			closeProgress();
			switch (msg.what) {
			case 52:
				try {
					JSONObject json = new JSONObject(content);
					String state = json.getString("State");
					if (state.equals("0")) {
						JsonObjectParse jo = new JsonObjectParse(json
								.toString(), ReluInfoBean.class);
						reluBean = (ReluInfoBean) jo.getObj();
						
						// The cashback row is shown only for a price above zero, so a price of "0"
						// hides it.
						if(Double.parseDouble(reluBean.getPrice())>0){
							rl_fanxian.setVisibility(View.VISIBLE);
						}else{
							rl_fanxian.setVisibility(View.GONE);
						}
						xiaofei.setText("￥"+reluBean.getMymoney()+"元");
						fanxian.setText("￥"+reluBean.getPrice()+"元");
						
						
						// The rules are requested only after reluBean is set, because case 53
						// compares every rule with reluBean's spent amount.
						HttpInterface.getCashRule(mActivity, mHandler, 1,
								53);
					} else {
						makeToast("数据读取失败");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 53:
				try {

					crBean = new CashRuleBean();

					JSONObject json = new JSONObject(content);
					{
						
						// An empty Points object leaves crBean.Points unset.
						if(json.getJSONObject("Points").length()>0){
							JSONObject jsonObj = json.getJSONObject("Points");
							JsonObjectParse parse = new JsonObjectParse(
									jsonObj.toString(), PointsBeans.class);
							PointsBeans pontsBean = (PointsBeans) parse.getObj();
							crBean.Points = pontsBean;
						}

					}

					{
						
						if(json.getJSONArray("Rules").length()>0){
							JSONArray jsonArray = json.getJSONArray("Rules");

							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject jsonobj = (JSONObject) jsonArray
										.get(i);
								JsonObjectParse parse = new JsonObjectParse(
										jsonobj.toString(), CashBean.class);
								CashBean cashBean = (CashBean) parse.getObj();
								crBean.Rules.add(cashBean);
								
								// Keeps the last rule, in array order, whose threshold is at or
								// below the spent amount. For example, with thresholds 100, 500
								// and 1000 and a spent amount of 600, moneyI becomes 0, then 1,
								// and stays 1.
								if (Double.parseDouble(cashBean
										.getT_Price()) <= Double.parseDouble(reluBean
										.getMymoney()))
									moneyI = i;
							}
							
							// -1 means no rule's threshold was at or below the spent amount.
							if (moneyI == -1) {
								cash1.setText("*.你当前没有达到返利标准。");
							} else {
								cash1
										.setText("*.你当前达到的返现标准为:累计消费金额\n\t达到"
												+ crBean.Rules.get(moneyI).getT_Price()
												+ "元,返现"
												+ crBean.Rules.get(moneyI)
														.getR_Scale() + "%,可提现"
												+ crBean.Rules.get(moneyI)
														.getA_Money() + "元。");
							}

							// When moneyI is -1, the next tier is the first rule. When moneyI is
							// the last index, next equals the size and the top-level text is shown
							// instead.
							int next = moneyI + 1;
							if (next >= crBean.Rules.size())
								cash2
										.setText("*.恭喜你的消费已经达到最高等级");
							else
								cash2
										.setText("*.下一等级返现标准为:累计消费金额\n\t达到"
												+ crBean.Rules.get(next).getT_Price()
												+ "元,返现"
												+ crBean.Rules.get(next).getR_Scale()
												+ "%,可提现"
												+ crBean.Rules.get(next).getA_Money() + "元。");
							
						}else{
							// With no rules, cash2 keeps its layout text.
							cash1.setText("*.当前商家没有返利规则哦。");
						}

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;

			case 60:
				try {
					JSONObject json = new JSONObject(content);
					String state = json.getString("State");
					if (state.equals("0")) {
						makeToast("返现成功");
						goIndividualCenterAct();
					} else {
						makeToast("返现失败");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			}
		}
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
		return R.layout.activity_description;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			goIndividualCenterAct();
			break;
		case R.id.now_fanxian:
			// Posting needs the price from the rule-info reply, so a press before that reply only
			// shows a failure toast.
			if (reluBean != null) {
				showProgress();
				HttpInterface.postCashBack(mActivity, mHandler, 0,
						60, reluBean.getPrice());
			} else {
				makeToast("返现失败");
			}

			break;
		case R.id.more:
			Intent intent = new Intent(mActivity,GuiZeActivity.class);
			Bundle b = new Bundle();
			b.putSerializable("bean", crBean);
			intent.putExtras(b);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
			break;
		case R.id.ll_xiaofei:
			Intent intetnt = new Intent(mActivity,FanXianLogActivity.class);
			startActivity(intetnt);
			overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
			break;
		default:
			break;
		}

	}

	/**
	 * Index into crBean.Rules of the reached tier, starting at -1; only case 53 writes it.
	 */
	private int moneyI = -1;

	/**
	 * Opens the individual centre and finishes this activity, so the back key, the back button and
	 * a successful cashback all leave this screen the same way.
	 */
	private void goIndividualCenterAct() {
		Intent intent = new Intent(mActivity, IndividualCenterActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
		finish();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is routed to the individual centre before the default handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			goIndividualCenterAct();
		}
		return super.onKeyDown(keyCode, event);
	}
}
