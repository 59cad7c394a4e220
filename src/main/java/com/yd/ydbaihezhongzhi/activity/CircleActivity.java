/*
 * Shows a circle list under a grid of navigation entries passed in the launching Intent. onCreate
 * picks the current entry, fills the grid, builds a CircleAdapter for that entry and requests its
 * list. The what 1 reply is parsed in myHandleMessage into CircleBeans kept in the adapter's
 * static mDatas. The grid row is hidden when there is only one entry, and back is the only button
 * wired.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.adapter.CircleAdapter;
import com.yd.ydbaihezhongzhi.adapter.NavigationGridAdapter;
import com.yd.ydbaihezhongzhi.beans.CircleBeans;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CircleActivity extends BaseActivity implements View.OnClickListener{

	private CircleActivity mActivity;
	private TextView back;
	private TextView head_title;
	private ListView listview;
	private GridView gd;
	private CircleAdapter mAdapter;
	private RelativeLayout lr;
	private String titleName;
	private int Which=0;
	private ArrayList<CustomerNavigationBean> navigationDatas;
	private CustomerNavigationBean currentNavigaiton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity=this;
		// "data" must hold at least one entry, because the fallback below reads index 0 when
		// "currentNavigaiton" is absent.
		titleName=getIntent().getExtras().getString("name");
		navigationDatas=(ArrayList<CustomerNavigationBean>) getIntent().getSerializableExtra("data");
		currentNavigaiton=(CustomerNavigationBean)getIntent().getSerializableExtra("currentNavigaiton");
		// With no current entry, the first one is chosen and flagged clicked. Otherwise Which ends
		// at the index of the last flagged entry; for flags false, true, true it becomes 2.
		if (currentNavigaiton==null) {
			currentNavigaiton=navigationDatas.get(0);
			navigationDatas.get(0).setClicked(true);
		}else {
			for (int i = 0; i < navigationDatas.size(); i++) {
				if (navigationDatas.get(i).isClicked() == true) {
					Which=i;
				}
			}
		}
		// head_title, gd, lr and listview are used here, so initUI must already have bound them.
		head_title.setText("圈子模块");
		NavigationGridAdapter ngd=new NavigationGridAdapter(this, navigationDatas, titleName);
		gd.setAdapter(ngd);
		setListViewWidthBasedOnChildren(gd);
		
		if(navigationDatas.size()==1){
			lr.setVisibility(View.GONE);
		}
		mAdapter=new CircleAdapter(mActivity,currentNavigaiton);
		listview.setAdapter(mAdapter);
		
		HttpInterface.getCircleList(mActivity, mHandler, 1, 1,currentNavigaiton.getId_N());
	}
	
	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		// An empty reply body is ignored, which leaves the current rows on screen.
		if (!content.equals("")) {
			switch (msg.what) {
			case 1:				
				try {
					// The static list is cleared before parsing, so each reply replaces the rows.
					// The adapter is notified after each bean is added.
					CircleAdapter.mDatas.clear();
					JSONArray array = new JSONArray(content);
					for (int i = 0; i < array.length(); i++) {
						JSONObject json = (JSONObject) array.get(i);
						JsonObjectParse parse = new JsonObjectParse(
								json.toString(),CircleBeans.class);
						CircleBeans bean =  (CircleBeans) parse.getObj();
						CircleAdapter.mDatas.add(bean);
						mAdapter.notifyDataSetChanged();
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
	protected void initUI() {
		back=(TextView) findViewById(R.id.back);
		head_title=(TextView) findViewById(R.id.head_title);
		listview=(ListView) findViewById(R.id.listview);
		gd=(GridView) findViewById(R.id.gd);
		lr=(RelativeLayout) findViewById(R.id.lr);
		
		back.setOnClickListener(this);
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
		return R.layout.activity_circle;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;

		default:
			break;
		}
	}
	

}
