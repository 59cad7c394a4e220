/*
 * Drives the expandable category menu on the commodity screen. Each group is a top-level category
 * bean, and each child is one of the sub-categories listed in that bean. Tapping a group or a
 * child empties the commodity adapter and stores the chosen sort and class ids on the activity. It
 * then resets the activity's page to 1 and asks the commodity adapter for ten items, with results
 * going to the activity's handler. Group highlighting is kept in each bean's clicked flag.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.CommodityActivity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.CommdityCategoryListBean;
import com.yd.ydbaihezhongzhi.beans.CommodityCategoryBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;

public class CommodityListAdapter extends BaseExpandableListAdapter {
	
	/**
	 * Group positions used by every getter here index into this list; it is public, and no method
	 * here adds to it.
	 */
	public ArrayList<CommdityCategoryListBean> mainCategoryDatas = new ArrayList<CommdityCategoryListBean>();
	CommodityActivity mContext;
	CommodityAdapter commodityAdapter;
	
	public CommodityListAdapter(Context ct,CommodityAdapter commodityAdapter){
		// The cast throws ClassCastException unless the context is a CommodityActivity; click
		// handlers later write that activity's fields directly.
		this.mContext = (CommodityActivity)ct;
		this.commodityAdapter = commodityAdapter;
		
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Children come back untyped, so callers cast them to CommodityCategoryBean as
		// getChildView does.
		return mainCategoryDatas.get(groupPosition).gettCategoryBeans().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are plain positions, so the same id repeats in every group.
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mainCategoryDatas.get(groupPosition).gettCategoryBeans().size();
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {

		// convertView is ignored and a new TextView is built on every call; the 48 height and 32
		// left padding are raw pixels, while the text size of 12 is in sp.
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 48);

		TextView textView = new TextView(mContext);
		textView.setLayoutParams(lp);
		textView.setTextSize(12);
		textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		textView.setPadding(32, 0, 0, 0);

		final CommodityCategoryBean childBean = (CommodityCategoryBean) getChild(groupPosition, childPosition);
		textView.setText(childBean.getTitle());
		textView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Old rows are cleared and redrawn before the request, so the list stays empty
				// while progress shows; the page goes back to 1 so the fetch starts over.
				mContext.showProgress();
				commodityAdapter.mDatas.clear();
				commodityAdapter.notifyDataSetChanged();
				
				mContext.sortId = mainCategoryDatas.get(groupPosition).getId_N();
				// A child tap filters by both ids: the parent group's id as sortId and the child's
				// own id as classId.
				mContext.classId = ((CommodityCategoryBean) mainCategoryDatas.get(groupPosition).gettCategoryBeans().get(childPosition)).getId_N();
				
				mContext.currentPage=1;
				commodityAdapter.getCommodityList(((CommodityActivity)mContext).mHandler, YidongApplication.App.getUid(), mContext.eventid, mContext.currentPage, 10, mContext.sortId, mContext.classId, "", mContext.px, mContext.id);
				
			}
		});
		
		
		return textView;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mainCategoryDatas.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return mainCategoryDatas.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		 
		View itemView = LayoutInflater.from(mContext).inflate(R.layout.vertical_item, null);
		TextView tv = (TextView)itemView.findViewById(R.id.name);
		tv.setText(mainCategoryDatas.get(groupPosition).getTitle());
		if (mainCategoryDatas.get(groupPosition).isClicked()) {
			tv.setTextColor(Color.parseColor("#ffffff"));
			// The selected group uses white text on the app colour string, and Color.parseColor
			// throws IllegalArgumentException if that string is not a valid colour.
			String color = YidongApplication.App.getColor().substring(YidongApplication.App.getColor().length() - 7, YidongApplication.App.getColor().length());
			tv.setBackgroundColor(Color.parseColor(YidongApplication.App.getColor()));
		} else {
			tv.setTextColor(Color.parseColor("#4a4a4a"));
			tv.setBackgroundColor(Color.parseColor("#d6d9dd"));
		}
		itemView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Every flag is cleared first, so the check below always sees false and the tapped
				// group always ends selected; tapping it again does not deselect it.
				for (int i = 0; i < mainCategoryDatas.size(); i++) {
					if (mainCategoryDatas.get(i).isClicked()) {
						mainCategoryDatas.get(i).setClicked(false);
					}
				}
				if (mainCategoryDatas.get(groupPosition).isClicked()) {
					mainCategoryDatas.get(groupPosition).setClicked(false);
				} else {
					mainCategoryDatas.get(groupPosition).setClicked(true);
				}
				notifyDataSetChanged();
				mContext.showProgress();
				commodityAdapter.mDatas.clear();
				commodityAdapter.notifyDataSetChanged();

				mContext.sortId = mainCategoryDatas.get(groupPosition)
						.getId_N();
				// An empty classId drops any sub-category filter, so a group tap filters by the
				// main category alone.
				mContext.classId = "";

				mContext.currentPage = 1;
				commodityAdapter.getCommodityList((((CommodityActivity) mContext).mHandler), YidongApplication.App.getUid(),
						mContext.eventid, mContext.currentPage, 10,
						mContext.sortId, mContext.classId, "", mContext.px,
						mContext.id);
			}
		});
		
		return itemView; 
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	//获取分类列表
	public void getCommodityCategoryList(Handler mHandler,String eventid){
		// The numeric arguments are fixed values, and the reply is delivered through mHandler.
		HttpInterface.getShopCategoryList(mContext, mHandler, 1, 1, eventid);
	}
	
	
	//获取品牌列表
	public void getShopBrandList(Handler mHandler,String eventid){
		HttpInterface.getShopBrand(mContext, mHandler, 1, 58, eventid);
	}
	

	public void getCommodity() {
	}

}
