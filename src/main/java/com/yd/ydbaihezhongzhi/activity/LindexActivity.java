package com.yd.ydbaihezhongzhi.activity;

import java.util.ArrayList;

import com.yd.ydbaihezhongzhi.beans.ImgBean;
import com.yd.ydbaihezhongzhi.model.BaseActivity;

public class LindexActivity extends BaseActivity {

	public static ArrayList<ImgBean> imgList;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_lindex;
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
	}

}
