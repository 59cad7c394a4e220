/*
 * Expandable list whose groups are AreaBean province names and whose children are DiQuBean
 * regions, each shown with a radio button. The caller fills the public regionDatas list, which
 * starts empty, so the list shows nothing until it is filled. Tapping a child's radio button
 * clears the checked flag on every region in every group, checks the tapped one and redraws the
 * list, so at most one region is checked overall. areaName then holds the tapped region's name,
 * while cityName holds the name of whichever group row was drawn most recently.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.AreaBean;
import com.yd.ydbaihezhongzhi.beans.DiQuBean;

import java.util.ArrayList;

public class RegionListAdapter extends BaseExpandableListAdapter {
	Context mContext;

	public ArrayList<AreaBean> regionDatas = new ArrayList<AreaBean>();

	public String cityName;

	public String areaName;

	public RegionListAdapter(Context context, int threeLevelsMcityName) {
		mContext = context;

	}

	@Override
	public Object getChild(final int groupPosition, final int childPosition) {

		// The regions list is returned untyped here, and getChildView casts its items to DiQuBean,
		// so every child must be a DiQuBean.
		return regionDatas.get(groupPosition).getRegions().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return regionDatas.get(groupPosition).getRegions().size();
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		MyrHolder holder;
		if (convertView == null
				|| convertView.getTag(R.layout.region_child_item) == null) {

			holder = new MyrHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.region_child_item, null);
			holder.childTxt = (TextView) convertView.findViewById(R.id.child);
			holder.rgroup = (RadioGroup) convertView.findViewById(R.id.rgroup);
			holder.radioBtn = (RadioButton) convertView
					.findViewById(R.id.radio);
			convertView.setTag(R.layout.region_child_item);
		} else {
			holder = (MyrHolder) convertView
					.getTag(R.layout.region_child_item);
		}
		final DiQuBean are = (DiQuBean) regionDatas.get(groupPosition).getRegions()
				.get(childPosition);
		holder.childTxt.setText(are.getDiqu());
		// The radio state is taken from the bean's checked flag on every bind, so the bean, not
		// the view, holds the selection.
		if (are.isChecked()) {
			holder.radioBtn.setChecked(true);
		} else {
			holder.radioBtn.setChecked(false);
		}

		holder.radioBtn
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Only one region across all groups may be checked
						for (int j = 0; j < regionDatas.size(); j++) {

							for (int i = 0; i < regionDatas.get(j).getRegions()
									.size(); i++) {

								((DiQuBean) regionDatas.get(j).getRegions().get(i))
										.setChecked(false);
							}

						}
						// Both branches mark the tapped child checked, so it always ends up
						// selected whatever its previous state.
						if (are.isChecked()) {

							((DiQuBean) regionDatas.get(groupPosition).getRegions()
									.get(childPosition)).setChecked(true);
						} else {

							((DiQuBean) regionDatas.get(groupPosition).getRegions()
									.get(childPosition)).setChecked(true);
						}
						// Redraws every visible row so the other radio buttons reflect their
						// cleared flags.
						notifyDataSetChanged();
						areaName = are.getDiqu();
					}
				});

		return convertView;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return regionDatas.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return regionDatas.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		MyrHolder holder;
		if (convertView == null
				|| convertView.getTag(R.layout.region_father_item) == null) {

			holder = new MyrHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.region_father_item, null);
			holder.groupTxt = (TextView) convertView.findViewById(R.id.father);
			convertView.setTag(R.layout.region_father_item);
		} else {
			holder = (MyrHolder) convertView
					.getTag(R.layout.region_father_item);
		}
		// Group rows show the province name from getProv.
		holder.groupTxt.setText(regionDatas.get(groupPosition).getProv());

		// Overwritten each time a group row is drawn, so it follows rendering order, not the
		// user's selection.
		cityName = regionDatas.get(groupPosition).getProv();

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, so they change if regionDatas is reordered.
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {

		return true;
	}

	public static class MyrHolder {
		TextView groupTxt;
		TextView childTxt;
		RadioGroup rgroup;
		RadioButton radioBtn;
	}

}
