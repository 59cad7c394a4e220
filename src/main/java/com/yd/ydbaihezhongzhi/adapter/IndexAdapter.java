/*
 * Fills the home grid with module groups and opens a group when it is tapped. getIndexData asks
 * the server for the groups, and the reply goes to the hosting activity's handler as message 5.
 * mDatas is public and is not filled by the adapter itself. A tap opens the group's modules
 * through NavigationGridAdapter.openModel, or shows a warning when the group has none.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.IndexBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;

/**
 * 默认首页：各模块组的宫格
 */
public class IndexAdapter extends BaseAdapter {
	Context mContext;
	public ArrayList<IndexBean> mDatas = new ArrayList<IndexBean>();

	public IndexAdapter(Context context) {
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyHolder holder;
		if (convertView == null) {
			holder = new MyHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_item, null);
			holder.nameTxt = (TextView) convertView.findViewById(R.id.name);
			holder.iconImg = (ImageView) convertView.findViewById(R.id.icon);
			convertView.setTag(holder);
		} else {
			holder = (MyHolder) convertView.getTag();
		}
		final IndexBean bean = mDatas.get(position);
		holder.nameTxt.setText(bean.getName());
		if (bean.getIcon() != null && bean.getIcon().length() > 0) {
			YidongApplication.AsyncImageLoader.ShowView(bean.getIcon(), holder.iconImg);
		}
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (bean.getCustomerData() != null && bean.getCustomerData().size() > 0) {
					// null is passed as the current module; the module activities shown here fall
					// back to the first module and mark it clicked when none is given.
					NavigationGridAdapter.openModel(mContext, bean.getCustomerData(), null, bean.getName());
				} else {
					Toast.makeText(mContext, "该模块没有数据", Toast.LENGTH_LONG).show();
				}
			}
		});
		return convertView;
	}

	public static class MyHolder {
		TextView nameTxt;
		ImageView iconImg;
	}

	/**
	 * 获取首页模块数据（消息 5）
	 */
	public void getIndexData() {
		// The context must be a BaseActivity, because its handler is reached through a cast.
		HttpInterface.getIndexList(mContext, ((BaseActivity) mContext).mHandler, 1, 5, 10);
	}
}
