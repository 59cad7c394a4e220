/*
 * Shows one information module's categories, each carrying its sub-categories, through
 * NewsCatAdapter, below the module-switching grid. onCreate picks the current module and stores
 * the module list and current module on YidongApplication.App. It then builds the adapter and
 * sends the request whose reply arrives as message 34. myHandleMessage turns each JSON element
 * into a NewsCatBean with its catalog entries attached as NewsCateLongBean items and appends it to
 * the adapter's list.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.adapter.NavigationGridAdapter;
import com.yd.ydbaihezhongzhi.adapter.NewsCatAdapter;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.NewsCatBean;
import com.yd.ydbaihezhongzhi.beans.NewsCateLongBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信息（资讯/政务）首页：列出本模块的信息分类，有子分类时展开，点选后打开该分类的信息列表
 */
public class XinxiIndexActivity extends BaseActivity {
	NewsCatAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String titleName = getIntent().getStringExtra("name");
		ArrayList<CustomerNavigationBean> navigationDatas = (ArrayList<CustomerNavigationBean>) getIntent().getSerializableExtra("data");
		CustomerNavigationBean currentNavigaiton = (CustomerNavigationBean) getIntent().getSerializableExtra("currentNavigaiton");
		// Without a module from the caller, the first one is used and marked clicked.
		if (currentNavigaiton == null) {
			currentNavigaiton = navigationDatas.get(0);
			navigationDatas.get(0).setClicked(true);
		}
		YidongApplication.App.setc(navigationDatas);
		YidongApplication.App.setcc(currentNavigaiton);
		((TextView) findViewById(R.id.head_title)).setText(titleName);
		GridView gd = (GridView) findViewById(R.id.gd);
		gd.setAdapter(new NavigationGridAdapter(this, navigationDatas, titleName));
		setListViewWidthBasedOnChildren(gd);
		if (navigationDatas.size() == 1) {
			findViewById(R.id.lr).setVisibility(View.GONE);
		}
		// The adapter is tied to the current module's id_N and the title; its rows come from the
		// message-34 reply.
		mAdapter = new NewsCatAdapter(this, currentNavigaiton.getId_N(), titleName);
		((ListView) findViewById(R.id.listview)).setAdapter(mAdapter);
		showProgress();
		HttpInterface.getNewsCat(this, mHandler, 1, 34, currentNavigaiton.getId_N());
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_xinxi_index;
	}

	@Override
	protected int getTitleLayout() {
		return 0;
	}

	@Override
	protected int getTitleType() {
		return 1;
	}

	@Override
	protected void initUI() {
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LoadingActivity.getIndex(XinxiIndexActivity.this);
			}
		});
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		closeProgress();
		// After the spinner closes, replies with any other message code and empty replies are
		// ignored.
		if (msg.what != 34 || content == null || content.equals("")) {
			return;
		}
		try {
			JSONArray jsons = new JSONArray(content);
			for (int i = 0; i < jsons.length(); i++) {
				JSONObject json = jsons.getJSONObject(i);
				// Each element is mapped in two parts: the whole object into NewsCatBean through
				// JsonObjectParse, and its catalog array separately below.
				NewsCatBean bean = (NewsCatBean) new JsonObjectParse(json.toString(), NewsCatBean.class).getObj();
				ArrayList<NewsCateLongBean> longBeans = new ArrayList<NewsCateLongBean>();
				JSONArray catalog = json.optJSONArray("catalog");
				// optJSONArray gives null for a missing catalog key; the null check then leaves
				// the bean with an empty list rather than none.
				for (int j = 0; catalog != null && j < catalog.length(); j++) {
					longBeans.add((NewsCateLongBean) new JsonObjectParse(catalog.getJSONObject(j).toString(), NewsCateLongBean.class).getObj());
				}
				bean.setCateLongBean(longBeans);
				mAdapter.mDatas.add(bean);
			}
			// The toast shows only when the server array is empty; categories are appended to what
			// the adapter already holds.
			if (jsons.length() == 0) {
				makeToast("暂无数据!");
			}
			mAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			// A malformed element stops the loop; categories added before it stay in the list, but
			// the adapter is not notified.
			e.printStackTrace();
		}
	}
}
