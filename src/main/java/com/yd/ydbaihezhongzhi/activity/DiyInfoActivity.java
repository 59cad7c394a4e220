/*
 * Reuses the questionnaire screen for custom forms by overriding its four hooks. The list comes
 * from getDiyInfo, and rows use DiyInfoAdapter and DiyInofBean. Each add returns the form's URL
 * for the WebView, and an empty reply shows its own text.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.widget.BaseAdapter;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.adapter.DiyInfoAdapter;
import com.yd.ydbaihezhongzhi.beans.DiyInofBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;

/**
 * 自定义表单：表单列表，点击在页内打开表单网页填写（与调查问卷同一界面）
 */
public class DiyInfoActivity extends AskActivity {

	@Override
	protected void getList() {
		HttpInterface.getDiyInfo(this, mHandler, 1, 1, currentNavigaiton.getId_N());
	}

	@Override
	protected BaseAdapter newAdapter() {
		return new DiyInfoAdapter(this, titleName);
	}

	@Override
	protected String add(String json) {
		DiyInofBean bean = (DiyInofBean) new JsonObjectParse(json, DiyInofBean.class).getObj();
		((DiyInfoAdapter) mAdapter).mDatas.add(bean);
		return bean.getUrl();
	}

	@Override
	protected String emptyText() {
		return "暂无表单!";
	}
}
