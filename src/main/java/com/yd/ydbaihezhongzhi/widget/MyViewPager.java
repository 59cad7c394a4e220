/*
 * A ViewPager with only the inflation constructor; MyUtil.setViwScroll takes this type to change
 * its page-turn duration.
 */
package com.yd.ydbaihezhongzhi.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 图片轮播、相册用的 ViewPager（翻页时长由 MyUtil.setViwScroll 设置）
 */
public class MyViewPager extends ViewPager {

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
