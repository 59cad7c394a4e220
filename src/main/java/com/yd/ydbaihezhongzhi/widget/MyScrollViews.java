/*
 * A ScrollView with only the constructor that layout inflation calls, used as the page's outer
 * scroll container.
 */
package com.yd.ydbaihezhongzhi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 页面的外层 ScrollView（页面在 touch 监听里判断滚到底部后加载下一页）
 */
public class MyScrollViews extends ScrollView {

	public MyScrollViews(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
