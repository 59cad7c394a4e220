/*
 * Lets the user write a comment on the item whose id arrives in the launching intent, and post it.
 * On a success reply it opens the circle detail screen. initUI wires the back and submit buttons,
 * and submit posts through HttpInterface.postGroups with mHandler. The reply comes back in
 * myHandleMessage as a string under the "msg" key, and the incoming gBean and cBean extras are
 * forwarded unchanged.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.GroupListBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewCircleActivity extends BaseActivity implements View.OnClickListener {

	private ReviewCircleActivity mActivity;
	private EditText et_name;
	private EditText content;
	private Button bt_commit;
	/**
	 * Target id taken from the "id" extra and sent with every comment post.
	 */
	private String id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity=this;
		Bundle extras = getIntent().getExtras();
		id=extras.getString("id");
		String username=extras.getString("name");
		// et_name is assigned only in initUI, so this line needs initUI to have run first; the
		// field is prefilled from the "name" extra.
		et_name.setText(username);
	}
	
	@Override
	protected void initUI() {
		TextView back=(TextView) findViewById(R.id.back);
		et_name=(EditText) findViewById(R.id.et_name);
		content=(EditText) findViewById(R.id.content);
		bt_commit=(Button) findViewById(R.id.bt_commit);
		back.setOnClickListener(this);
		bt_commit.setOnClickListener(this);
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
		return R.layout.activity_review_circle;
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String result = msg.getData().getString("msg");
		// An empty reply only shows a toast and is never parsed.
		if (result.length() == 0) {
			makeToast("数据为空");
		} else {
			switch (msg.what) {
			case 1:

				try {
					JSONObject json = new JSONObject(result);
					// Only a "State" of "0" counts as success; a missing State or any other value,
					// e.g. "1", shows the failure toast, and unparseable JSON is just printed.
					if (json.has("State")&&json.getString("State").equals("0")) {
						Intent intent = new Intent(mActivity, CircleDetailActivity.class);
						Bundle bd=new Bundle();
						GroupListBean gBean = (GroupListBean)getIntent().getSerializableExtra("gBean");
						bd.putSerializable("gBean", gBean);
						CustomerNavigationBean cBean=(CustomerNavigationBean) getIntent().getSerializableExtra("cBean");
						bd.putSerializable("cBean", cBean);
						intent.putExtras(bd);
						startActivity(intent);
						overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						// Closing the form means Back from the detail screen does not return to
						// it.
						finish();
					}else {
						makeToast("评论失败，请稍后再评论~");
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

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back:
			finish();
			break;
		case R.id.bt_commit:
	        String s = content.getText().toString();
	        // Empty text sends nothing; otherwise the text is posted with the current user's uid
	        // and the intent's id.
	        if (s.length()>0) {
				HttpInterface.postGroups(mActivity, mHandler, 0, 1, YidongApplication.App.getCurrentBean().getUid(),id,s);
			}else {
				makeToast("评论不能少于一个字数");
			}
			break;
		}
	}

}
