/*
 * Collects a cash-on-delivery contact name, phone and address and checks them in that order. The
 * first empty field, or a phone that MyUtil.isMobileNO rejects, produces a prompt toast. When all
 * three pass, only a long confirmation toast appears; no request is sent and the screen stays
 * open.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

public class CashOnDeiveryActivity extends BaseActivity implements View.OnClickListener{
	
	EditText nameEdit;
	EditText callEdit;
	EditText addressEdit;
	EditText leaveMessageEdit;
	Button confirmBtn;
	CashOnDeiveryActivity mActivity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
	}

	@Override
	protected void initUI() {
		ImageView rTitle = (ImageView) findViewById(R.id.right_btn);
		// The right title button is hidden, and only the left button and confirm get click
		// handlers.
		rTitle.setVisibility(View.INVISIBLE);
		ImageView backBtn = (ImageView) findViewById(R.id.left_btn);
		TextView titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("货到付款");
		nameEdit = (EditText) findViewById(R.id.username);
		callEdit = (EditText) findViewById(R.id.call);
		addressEdit = (EditText) findViewById(R.id.address);
		leaveMessageEdit = (EditText) findViewById(R.id.memo);
		confirmBtn = (Button) findViewById(R.id.confirm);

		backBtn.setOnClickListener(this);
		confirmBtn.setOnClickListener(this);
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
		return R.layout.activity_cash_on_deivery;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.confirm:
			// trim() makes input of only spaces count as empty. For example, a name of "   "
			// becomes "" and fails the first check.
			String name = nameEdit.getText().toString().trim();
			String tel = callEdit.getText().toString().trim();
			String address = addressEdit.getText().toString().trim();
			leaveMessageEdit.getText().toString().trim();
			
			if(name == null || name.length() <= 0){
				makeToast("请输入联系人姓名");
			}else if((tel == null || tel.length() <= 0) || !MyUtil.isMobileNO(tel)){
				makeToast("请输入联系电话!");
			}else if(address == null || address.length() <=0){
				makeToast("请输入收货地址!");
			}else{
				Toast.makeText(mActivity, "请静候货物上门!", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.left_btn:
			finish();
			break;
		}
		
	}

}
