/*
 * Order entry form that posts a new order and closes itself when the server accepts it. Pressing
 * commit first copies every field into its string through getStr. It then sends an "ADD" request
 * tagged 68, using the current user's uid. myHandleMessage reads the reply's "State" value to
 * choose between a success toast with finish() and a failure toast.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessOrderDetailActivity extends BaseActivity implements OnClickListener{
	
	private BusinessOrderDetailActivity mActivity;
	
	private EditText name,number,price,tel,address,youbian,content;
	private String nameStr,numberStr,priceStr,telStr,addressStr,youbianStr,contentStr;
	private ImageView img;
	private TextView commit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
	}
	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		switch(msg.what){
		case 68:
			try {
				JSONObject json = new JSONObject(content);
				// Only a reply whose "State" is exactly the string "0" counts as saved. A missing
				// key or any other value shows the failure toast and keeps the form open.
				if(json.has("State") && json.getString("State").equals("0")){
					makeToast("保存成功^.^");
					finish();
				}else{
					makeToast("保存失败>.<");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back:
			finish();
			break;
		case R.id.commit:
			// getStr must run before the request is built, because the request reads the string
			// fields and not the EditTexts.
			getStr();
			HttpInterface.PostLifeOrder(mActivity, mHandler, 1, 68, "ADD", 
					YidongApplication.App.getCurrentBean().getUid(), "", 
					numberStr, priceStr, nameStr, telStr, addressStr, youbianStr, contentStr);
			break;
		}
	}

	@Override
	protected void initUI() {
		name = (EditText) findViewById(R.id.name);
		number = (EditText) findViewById(R.id.number);
		price = (EditText) findViewById(R.id.price);
		tel = (EditText) findViewById(R.id.tel);
		address = (EditText) findViewById(R.id.address);
		youbian = (EditText) findViewById(R.id.youbian);
		img = (ImageView) findViewById(R.id.img);
		content = (EditText) findViewById(R.id.content);
		commit = (TextView) findViewById(R.id.commit);
		commit.setOnClickListener(this);
	}

	/**
	 * Takes a snapshot of each input as it is at the moment of the call; empty fields give empty
	 * strings.
	 */
	private void getStr(){
		nameStr = name.getText().toString();
		numberStr = number.getText().toString();
		priceStr = price.getText().toString();
		telStr = tel.getText().toString();
		addressStr = address.getText().toString();
		youbianStr = youbian.getText().toString();
		contentStr = content.getText().toString();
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
		return R.layout.activity_business_order;
	}

}
