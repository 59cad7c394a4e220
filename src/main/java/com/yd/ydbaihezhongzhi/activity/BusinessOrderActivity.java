/*
 * Shows a list of business orders for the title passed in the intent, and lets the user open the
 * order form. onCreate sends a "LIST" request tagged 70 through HttpInterface. myHandleMessage
 * receives the reply, turns the JSON array into BusinessOrderBeans and fills the list. The insert
 * button starts BusinessOrderDetailActivity with the same title and closes this screen.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.beans.BusinessOrderBeans;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessOrderActivity extends BaseActivity implements OnClickListener{
	
	private BusinessOrderActivity mActivity;
	
	private TextView head_title;
	private TextView back;
	private TextView insert;
	private ListView mListView;
	
	private String titleName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		titleName = getIntent().getStringExtra("titleName");
		// head_title is assigned only in initUI, so initUI must have run before this line, or the
		// call fails on a null view.
		head_title.setText(titleName);
		// The 70 passed here is the what code that myHandleMessage switches on to recognise the
		// reply.
		HttpInterface.PostLifeOrder(mActivity, mHandler, 1, 70, "LIST", "", "", "", "", "", "", "", "", "");
	}
	
	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		if(content == ""){
			makeToast("暂无数据");
		}else{
			switch(msg.what){
			case 70:
				try {
					JSONArray array = new JSONArray(content);
					// simple_list_item_1 renders each row from the bean's toString().
					ArrayAdapter<BusinessOrderBeans> adapter = new ArrayAdapter<BusinessOrderBeans>(mActivity, android.R.layout.simple_list_item_1);
					for(int i = 0;i < array.length();i ++){
						JSONObject jsonObj = array.getJSONObject(i);
						// Each element is written back to a string so JsonObjectParse can map it
						// onto a BusinessOrderBeans.
						JsonObjectParse parse = new JsonObjectParse(jsonObj.toString(), BusinessOrderBeans.class);
						BusinessOrderBeans obj = (BusinessOrderBeans) parse.getObj();
						adapter.add(obj);
					}
					mListView.setAdapter(adapter);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}

	@Override
	protected void initUI() {
		mListView = (ListView) findViewById(R.id.listview);
		head_title = (TextView) findViewById(R.id.head_title);
		back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(this);
		insert = (TextView) findViewById(R.id.insert);
		insert.setOnClickListener(this);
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
		return R.layout.activity_business_selects;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back:
			finish();
			break;
		case R.id.insert:
			Intent intent = new Intent(mActivity,BusinessOrderDetailActivity.class);
			intent.putExtra("titleName", titleName);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoom_out);
			// This list is closed rather than kept on the back stack, so it will not show the
			// order that was just added.
			finish();
			break;
		}
	}

}
