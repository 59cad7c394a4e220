/*
 * Home screen with an icon grid and a two-column album wall. The grid gets at most 8 modules
 * through showGroups, fed by HomeActivity's message 5. initUI also requests the album list, and
 * its reply, message 1, is handled here after super has had its turn.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.os.Message;
import android.widget.GridView;
import android.widget.ListView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.adapter.AlbumLeftAdapter;
import com.yd.ydbaihezhongzhi.adapter.AlumRightAdapter;
import com.yd.ydbaihezhongzhi.adapter.Lindex18MyViewAdapter;
import com.yd.ydbaihezhongzhi.beans.AlbumInfoBean;
import com.yd.ydbaihezhongzhi.beans.IndexBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 图标首页（3|18）：八格图标（第八格为“更多”），下面是两列相册墙
 */
public class Lindex18Activity extends HomeActivity {
	Lindex18MyViewAdapter mAdapter;
	AlbumLeftAdapter leftAdapter;
	AlumRightAdapter rightAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_index18;
	}

	@Override
	protected void initUI() {
		mAdapter = new Lindex18MyViewAdapter(this);
		leftAdapter = new AlbumLeftAdapter(this);
		rightAdapter = new AlumRightAdapter(this);
		((GridView) findViewById(R.id.gridview)).setAdapter(mAdapter);
		((ListView) findViewById(R.id.left)).setAdapter(leftAdapter);
		((ListView) findViewById(R.id.right)).setAdapter(rightAdapter);
		// Sent only after the adapters exist, because the reply fills their lists.
		HttpInterface.getAlbumInfo(this, mHandler, 1, 1);
	}

	@Override
	protected void showGroups(ArrayList<IndexBean> groups) {
		fill(mAdapter, mAdapter.mDatas, groups, 8);
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		if (msg.what != 1 || content == null || content.length() == 0) {
			return;
		}
		try {
			JSONArray array = new JSONArray(content);
			// Both columns are cleared so that a repeat reply replaces the wall instead of adding
			// to it.
			leftAdapter.left_data.clear();
			rightAdapter.right_data.clear();
			for (int i = 0; i < array.length(); i++) {
				// Items alternate by index: 0, 2 and 4 go left and 1, 3 and 5 go right, so the
				// left column gets one extra item when the count is odd.
				AlbumInfoBean bean = (AlbumInfoBean) new JsonObjectParse(array.getJSONObject(i).toString(), AlbumInfoBean.class).getObj();
				(i % 2 == 0 ? leftAdapter.left_data : rightAdapter.right_data).add(bean);
			}
			leftAdapter.notifyDataSetChanged();
			rightAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
