/*
 * Renders the right-hand column of a category picker as a list of LifeCatDetailBean titles. The
 * row whose index equals rightselectedPosition is drawn in the theme color, and every other row
 * uses fixed grey tones. The owner moves the highlight with setrightSelectedPosition and must then
 * refresh the list so that getView repaints the rows.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.LifeCatDetailBean;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;

public class CatRightAdapter extends BaseAdapter {
	Context mContext ;
	private ClasViewLfet vcf;
	public ArrayList<LifeCatDetailBean> list;
	/**
	 * This field is static, so the group index from the most recently constructed adapter is
	 * shared by every instance.
	 */
	public static int groupposition;
	public int rightselectedPosition=0;
	int  minimumHeight=0;
	private String themeColor="blue";
	public CatRightAdapter(Context context,ArrayList<LifeCatDetailBean> list,int groupposition,int minimumHeig){
		this.mContext=context;
		CatRightAdapter.groupposition=groupposition;
		this.minimumHeight=minimumHeig;
		this.list=list;
		// Keeps the last seven characters of the app color, so a value ending in #3A8EE6 yields
		// #3A8EE6. Color.parseColor later needs this as a #RRGGBB string, and a color string
		// shorter than seven characters makes substring throw.
		themeColor = YidongApplication.App.getColor().substring(YidongApplication.App.getColor().length()-7,YidongApplication.App.getColor().length());
	}
	public  void   setrightSelectedPosition(int position) {
		 this .rightselectedPosition=position;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		LifeCatDetailBean bean = list.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.city_right, null);
			// New cells get the minimum height passed to the constructor, so all rows share that
			// height.
			convertView.setMinimumHeight(minimumHeight);
			vcf = new  ClasViewLfet();
			vcf.tv = (TextView) convertView.findViewById(R.id.tv_clas_right);
			vcf.view=convertView.findViewById(R.id.view);
			convertView.setTag(vcf);
		} else {
			vcf = (ClasViewLfet) convertView.getTag();
		}
		vcf.tv.setText(bean.getTitle());
		if (rightselectedPosition==position) {
			vcf.tv.setSelected(true);
			vcf.tv.setPressed(true);
			vcf.tv.setTextColor(Color.parseColor(themeColor));
			vcf.view.setBackgroundColor(Color.parseColor(themeColor));
		}else {
			vcf.tv.setTextColor(Color.parseColor("#323232"));
			vcf.view.setBackgroundColor(Color.parseColor("#ccd0d3"));
		}
		return convertView;
	}
	
	class ClasViewLfet {
		TextView tv;
		View view;
	}

}
