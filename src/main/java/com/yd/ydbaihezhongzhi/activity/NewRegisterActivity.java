/*
 * First registration step: the user enters a phone number and an optional invite code. "next"
 * checks the number with MyUtil.isMobileNO and then either requests a verification code (reply
 * code 49) or, once a code has been obtained, posts the invite code via the "AddInvite" action
 * (reply code 65). After a successful code request, the reply is kept as bean. If an invite code
 * was typed, it is posted next; otherwise NewRegister2Activity opens with bean. A successful
 * invite reply also opens NewRegister2Activity with the same bean.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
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
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class NewRegisterActivity extends Activity implements View.OnClickListener{

	private Button bt_back;
	private TextView tv_next;
	private EditText et_tel;
	private NewRegisterActivity mActivity;
	private RegCodeBean bean;
	private EditText yaoyuecard;
	private SharedPreferences sp;
	private String card;
	private String tel;
	/**
	 * 0 until a code request succeeds, then 1, so a retry after a rejected invite code posts only
	 * the invite code instead of requesting another verification code.
	 */
	private int Tag = 0;//判断是否获取验证码成功
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		Log.d("ACTIVITY", "NewRegisterActivity");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_new_register);
		initUI();
		initBG();
	}

	private void initBG() {
		LinearLayout ll1 = (LinearLayout) findViewById(R.id.ll1);
		if (getResources().getString(R.string.access_id).equals("53803536")) {
			ll1.setBackgroundResource(R.drawable.login_bg2);
		} else if (getResources().getString(R.string.access_id).equals("38323081")) {
			ll1.setBackgroundResource(R.drawable.login_bg);
		}
	}

	private void initUI() {
		yaoyuecard= (EditText)findViewById(R.id.yaoyuecard);
		RelativeLayout rl_login_head = (RelativeLayout)findViewById(R.id.login_head);
		rl_login_head.setBackgroundColor(Color.parseColor(YidongApplication.App.getColor()));
		bt_back = (Button)findViewById(R.id.back);
		tv_next= (TextView)findViewById(R.id.next);
		et_tel =(EditText)findViewById(R.id.tel_number);
		bt_back.setOnClickListener(this);
		tv_next.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.next:
			
				// Kept in fields because myHandleMessage reads card and tel when the reply
				// arrives; they hold the values from the latest tap.
				card = yaoyuecard.getText().toString();
				tel = et_tel.getText().toString();

				if (!MyUtil.isMobileNO(tel)) {
					Toast.makeText(this, "请输入有效的电话号码", Toast.LENGTH_LONG).show();
				} else {

					if (Tag == 0) {
						HttpInterface.getReg_Phone(mActivity, mHandler, tel,
								0, 49);

					} else {
						// Reached only after an earlier code request succeeded, so bean is already
						// set for the next screen.
						HttpInterface.postYaoYue(mActivity, mHandler, 1, 65,
								"AddInvite", tel, card);
					}
				}
			
			break;
			
			
				
		default:
			break;
		}
	}


	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			myHandleMessage(msg);
		}

	};


	protected void myHandleMessage(Message msg) {
		String content = msg.getData().getString("msg");
		if(content!=null&&!content.equals("")){
			switch (msg.what){
			case 49:
				try {
					JSONObject json = new JSONObject(content);
					if(json.getString("State").equals("0")){
						JsonObjectParse jop = new JsonObjectParse(json.toString(), RegCodeBean.class);
						bean = (RegCodeBean)jop.getObj();
						Tag =1;
						// An empty invite code skips the invite check and goes straight to the
						// code-entry screen.
						if(card!=null&&card.length()>0){
							HttpInterface.postYaoYue(mActivity, mHandler, 1, 65, "AddInvite",
									tel, card);
						}else{
							Intent intent = new Intent(mActivity,NewRegister2Activity.class);
							Bundle b = new Bundle();
							b.putSerializable("bean", bean);
							intent.putExtras(b);
							startActivity(intent);
							overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
							finish();
						}
					}else{
						// Any state other than "0" is shown as an already registered account, and
						// Tag stays 0.
						Toast.makeText(this, "账号已经注册", Toast.LENGTH_LONG).show();
					}
					
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 65:
				try {
					JSONObject json2 = new JSONObject(content);
					// The invite action reports success as lowercase "status" equal to "1", unlike
					// the code request's "State" of "0".
					if(json2.getString("status").equals("1")){
						Intent intent = new Intent(mActivity,NewRegister2Activity.class);
						Bundle b = new Bundle();
						b.putSerializable("bean", bean);
						intent.putExtras(b);
						startActivity(intent);
						overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						finish();
					}else{
						// A rejected invite code keeps the user here with Tag still 1, so the next
						// tap resubmits only the invite code.
						Toast.makeText(mActivity, "邀约码无效，请重新填写邀约码~", Toast.LENGTH_LONG).show();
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
