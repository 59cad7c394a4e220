/*
 * Second registration step: the user enters the verification code sent to the phone carried in the
 * "bean" extra. onCreate starts a 60-second countdown that locks the resend button. "next" submits
 * the typed code with the bean's phone (reply code 50), and "continu" restarts the countdown and
 * requests a new code (reply code 49). Replies reach myHandleMessage through mHandler. A
 * successful resend replaces bean with the new reply, and a successful check passes bean on to
 * RegSetPwdActivity and closes this screen.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.beans.RegCodeBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import org.json.JSONException;
import org.json.JSONObject;

//获取验证码
public class NewRegister2Activity extends Activity implements View.OnClickListener {

	private Button bt_back;
	private Button bt_continu;
	private TextView tv_next;
	private EditText et_tel_pwd;
	private NewRegister2Activity mActivity;
	private TimeCount timec;
	/**
	 * Set from the previous step's extra and possibly replaced by a resend reply; its phone is
	 * used for every request made here.
	 */
	private RegCodeBean bean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		Log.d("ACTIVITY", "NewRegisterActivity");
		// Must precede setContentView, because Android refuses window features requested after the
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_new_register2);
		// The screen must be started with extras holding a serializable "bean", as
		// NewRegisterActivity does; otherwise getExtras returns null and this line fails.
		bean = (RegCodeBean)getIntent().getExtras().getSerializable("bean"); 
		initUI();
		// Ticks each second for 60 s; with 59,400 ms left, onTick shows "重新验证(59秒)" because of
		// integer division. It starts at once because a code was just sent by the previous step.
		timec = new TimeCount(60000, 1000);
		timec.start();
		initBG();
	}

	/**
	 * The background is chosen by comparing the access_id string resource; any other value keeps
	 * the layout's own background.
	 */
	private void initBG() {
		LinearLayout ll1 = (LinearLayout) findViewById(R.id.ll1);
		if (getResources().getString(R.string.access_id).equals("53803536")) {
			ll1.setBackgroundResource(R.drawable.login_bg2);
		} else if (getResources().getString(R.string.access_id).equals("38323081")) {
			ll1.setBackgroundResource(R.drawable.login_bg);
		}
	}

	private void initUI() {
		RelativeLayout rl_login_head = (RelativeLayout) findViewById(R.id.login_head);
		// The application color string must be in a form Color.parseColor accepts, such as
		// "#RRGGBB", or this throws.
		rl_login_head.setBackgroundColor(Color.parseColor(YidongApplication.App.getColor()));
		bt_back = (Button) findViewById(R.id.back);
		tv_next = (TextView) findViewById(R.id.next);
		bt_continu = (Button) findViewById(R.id.continu);
		et_tel_pwd = (EditText) findViewById(R.id.tel_pwd);
		bt_back.setOnClickListener(this);
		tv_next.setOnClickListener(this);
		bt_continu.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.next:
			//校验验证码
			String code = et_tel_pwd.getText().toString();
			// The entered text is sent exactly as typed, together with the bean's phone.
			HttpInterface.getReg_VCode(mActivity, mHandler, 0, 50, bean.getPhone(), code);
			break;
		case R.id.continu:
			//倒计时
			timec.start();
			HttpInterface.getReg_Phone(mActivity, mHandler, bean.getPhone(),0,49);            
			break;

		default:
			break;

		}
	}

	/**
	 * This Handler is created on the main thread when the activity is constructed, so replies
	 * handed to it by HttpInterface are handled on the UI thread via myHandleMessage.
	 */
	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			myHandleMessage(msg);
		}

	};


	/**
	 * An inner class, so its callbacks can reach bt_continu directly.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// When the countdown ends, the resend button becomes clickable again.
			bt_continu.setClickable(true);
			bt_continu.setText("重新验证");
			bt_continu.setTextColor(R.color.bblack);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Every tick keeps the button unclickable and shows the whole seconds remaining.
			bt_continu.setClickable(false);
			bt_continu.setText("重新验证(" + millisUntilFinished / 1000 + "秒)");
			bt_continu.setTextColor(R.color.text_color);
		}
	}

	protected void myHandleMessage(Message msg) {
		String content = msg.getData().getString("msg");
		// A null or empty reply is ignored without any message.
		if(content!=null&&!content.equals("")){
			switch (msg.what){
			case 49:
				try {
					JSONObject json = new JSONObject(content);
					// State "0" means a new code was sent. Replacing bean makes the later check
					// and the next screen use the newest reply; any other state shows "已经注册的手机号".
					if(json.getString("State").equals("0")){
						JsonObjectParse jop = new JsonObjectParse(json.toString(), RegCodeBean.class);
						bean = (RegCodeBean)jop.getObj();
						Toast.makeText(mActivity, "验证码已经重新发送", Toast.LENGTH_LONG).show();
					}else{
						Toast.makeText(mActivity, "已经注册的手机号", Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 50:
				try {
					JSONObject json = new JSONObject(content);
					if(json.getString("State").equals("0")){
						// finish after starting the password screen removes this step from the
						// back stack.
						Intent intent = new Intent(mActivity, RegSetPwdActivity.class);
						Bundle b = new Bundle();
						b.putSerializable("bean", bean);
						intent.putExtras(b);
						startActivity(intent);
						overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						finish();
					}else{
						Toast.makeText(mActivity, "验证失败", Toast.LENGTH_LONG).show();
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
