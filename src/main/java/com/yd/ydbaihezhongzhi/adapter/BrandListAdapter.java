/*
 * Lists shop brands as the groups of an expandable list, with no child rows, and reloads the
 * commodity list of the hosting CommodityActivity for a brand when it is tapped. The click handler
 * keeps exactly one brand flagged as clicked, resets the activity's paging and category filter,
 * clears the shared CommodityAdapter and asks it for the first page. The two request helpers pass
 * the activity and a handler to HttpInterface, which reports results through that handler.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.CommodityActivity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.ShopBrandBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;

public class BrandListAdapter extends BaseExpandableListAdapter{
	public ArrayList<ShopBrandBean> brandDatas = new ArrayList<ShopBrandBean>();
	CommodityActivity mContext;
	CommodityAdapter commodityAdapter;
	
	/**
	 * The context must be a CommodityActivity, since the cast here and the click handler use its
	 * fields.
	 */
	public BrandListAdapter(Context context,CommodityAdapter commodityAdapter) {
		this.mContext = (CommodityActivity) context;
		this.commodityAdapter = commodityAdapter;
	    
	}
	@Override
	public boolean hasStableIds() {
		// Ids are group positions, so they stay stable only while brandDatas keeps its order.
		return true;
	}
	
	public void getCommodityCategoryList(Handler mHandler,String eventid){
		HttpInterface.getShopCategoryList(mContext,mHandler,1,1,eventid);
	}
	public void getShopBrandList(Handler mHandler,String eventid){
		HttpInterface.getShopBrand(mContext,mHandler,1,58,eventid);
	}
	
	public void getCommodity(){
		
	}
	/**
	 * Brands have no children: getChildrenCount returns 0, so the list never asks for child views.
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
			return null;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return brandDatas.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return brandDatas.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView,
			ViewGroup parent) {
			// A new row is inflated on every call instead of reusing convertView.
			View itemView=LayoutInflater.from(mContext).inflate(R.layout.vertical_item, null);
			final TextView tv=(TextView) itemView.findViewById(R.id.name);
			tv.setText(brandDatas.get(groupPosition).getBrandname());
		// The selected brand is drawn in white on the app's color from YidongApplication, the
		// others in dark gray on light gray.
		if(brandDatas.get(groupPosition).isClicked()){
			tv.setTextColor(Color.parseColor("#ffffff"));
			String color = YidongApplication.App.getColor().substring(YidongApplication.App.getColor().length()-7, YidongApplication.App.getColor().length());
			tv.setBackgroundColor(Color.parseColor(YidongApplication.App.getColor()));
		}else{
			tv.setTextColor(Color.parseColor("#4a4a4a"));
			tv.setBackgroundColor(Color.parseColor("#d6d9dd"));
		}
		
		
			
			itemView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Every flag is cleared first, so the tapped brand always ends up selected,
					// even when it was already selected.
					for(int i=0;i<brandDatas.size();i++){
						if(brandDatas.get(i).isClicked()){
							brandDatas.get(i).setClicked(false);
						}
					}
					if(brandDatas.get(groupPosition).isClicked()){
	            		brandDatas.get(groupPosition).setClicked(false);
	            	}else{
	            		brandDatas.get(groupPosition).setClicked(true);
	            	}
					notifyDataSetChanged();
					((CommodityActivity)mContext).showProgress();
					commodityAdapter.mDatas.clear();
					commodityAdapter.notifyDataSetChanged();
					mContext.brandid = brandDatas.get(groupPosition).getBrandid();
            		// Picking a brand drops any category filter and restarts paging at page 1,
            		// asking for 10 items with the activity's current sort and id.
            		mContext.classId = "";
			        mContext.currentPage=1;
	    			commodityAdapter.getCommodityList(((CommodityActivity)mContext).mHandler,YidongApplication.App.getUid(),mContext.eventid,mContext.currentPage,10,"","",mContext.brandid,mContext.px,mContext.id);
					
				}
			});
			
			return itemView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
