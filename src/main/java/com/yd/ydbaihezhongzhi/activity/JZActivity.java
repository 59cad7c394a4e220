/*
 * Two lookup forms share one handler. Each submit button validates its ID-number and account
 * fields, then sends a request tagged 1 for the housing fund or 2 for medical insurance.
 * myHandleMessage accepts only those tags and requires State 0 in the JSON reply. It fills a
 * result layout chosen by the tag and shows it in a dialog. The ids, keys and labels arrays are
 * read by the same index, so they must keep the same length and order.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 便民查询：公积金查询（身份证号 + 公积金账号）和医保查询（身份证号 + 医保卡号）
 */
public class JZActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * The gjj pair belongs to the housing-fund form and the sb pair to the medical form.
	 */
	private EditText gjjSfzEdit, gjjAccountEdit, sbSfzEdit, sbAccountEdit;

	@Override
	protected void initUI() {
		((TextView) findViewById(R.id.head_title)).setText("便民查询");
		gjjSfzEdit = (EditText) findViewById(R.id.indentity);
		gjjAccountEdit = (EditText) findViewById(R.id.gongjijin_account);
		sbSfzEdit = (EditText) findViewById(R.id.indentity_shebao);
		sbAccountEdit = (EditText) findViewById(R.id.shebao_account);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.submit).setOnClickListener(this);
		findViewById(R.id.submit_shebao).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.submit:
			if (check(gjjSfzEdit, gjjAccountEdit, "公积金账号")) {
				// Tag 1 marks the reply as a housing-fund result in myHandleMessage.
				HttpInterface.yd_04_GONGJIJIN_SEARCH(this, mHandler, 0, 1, text(gjjSfzEdit), text(gjjAccountEdit));
			}
			break;
		case R.id.submit_shebao:
			if (check(sbSfzEdit, sbAccountEdit, "医保卡号")) {
				// Tag 2 marks the reply as a medical result.
				HttpInterface.yd_04_YISHEBAO_SEARCH(this, mHandler, 0, 2, text(sbSfzEdit), text(sbAccountEdit));
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Trims the input, so a field holding only spaces counts as empty.
	 */
	private String text(EditText edit) {
		return edit.getText().toString().trim();
	}

	/**
	 * Checks the ID field first, so when both are empty only the ID prompt shows. name is the
	 * account label used in the second prompt.
	 */
	private boolean check(EditText sfz, EditText account, String name) {
		if (text(sfz).length() == 0) {
			makeToast("请输入身份证号");
			return false;
		}
		if (text(account).length() == 0) {
			makeToast("请输入" + name);
			return false;
		}
		return true;
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		// Replies with any other tag are left to the base handler.
		if (content == null || content.length() == 0 || (msg.what != 1 && msg.what != 2)) {
			return;
		}
		try {
			JSONObject json = new JSONObject(content);
			// A missing State also fails this check and gives the same failure toast.
			if (!json.optString("State").equals("0")) {
				makeToast("查询失败，请核对身份证号和账号");
				return;
			}
			// Tag 1 selects the housing-fund layout with four fields; tag 2 selects the medical
			// layout with three.
			boolean gjj = msg.what == 1;
			View view = getLayoutInflater().inflate(gjj ? R.layout.activity_jz_gongjijin_detail : R.layout.activity_jz_shebao_detail, null);
			int[] ids = gjj ? new int[] { R.id.name, R.id.month_money, R.id.current_year_money, R.id.last_year_money }
					: new int[] { R.id.name, R.id.yibao_money, R.id.yanlao_money };
			String[] keys = gjj ? new String[] { "name", "month_money", "current_year_money", "last_year_money" }
					: new String[] { "name", "yibao_money", "yanlao_money" };
			String[] labels = gjj ? new String[] { "姓名：", "月缴存额：", "本年缴存：", "上年缴存：" }
					: new String[] { "姓名：", "医保账户余额：", "养老保险累计缴纳：" };
			// Example: for tag 1 and i = 1, the loop writes 月缴存额： followed by json month_money
			// into R.id.month_money. A missing key leaves just the label.
			for (int i = 0; i < ids.length; i++) {
				((TextView) view.findViewById(ids[i])).setText(labels[i] + json.optString(keys[i]));
			}
			new AlertDialog.Builder(this).setTitle(gjj ? "公积金查询结果" : "医保查询结果").setView(view)
					.setPositiveButton("确定", null).show();
		} catch (JSONException e) {
			e.printStackTrace();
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
		return R.layout.activity_jz;
	}
}
