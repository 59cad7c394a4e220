/*
 * Shared base for the home screens. onCreate requests the module list. myHandleMessage turns
 * message 5 into IndexBeans through parseGroups and hands them to the subclass's showGroups, and
 * message 37 calls showShare. Subclasses supply the layout, initUI and showGroups, usually through
 * fill, which copies a prefix of the groups into an adapter's list. The back key asks for
 * confirmation before calling YidongApplication.App.finishActivity.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.BaseAdapter;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.IndexBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 各首页的共同部分：首页模块（消息 5，part_get.json）、分享（消息 37）、返回键退出
 */
public abstract class HomeActivity extends BaseActivity {

	/**
	 * 显示首页模块
	 */
	protected abstract void showGroups(ArrayList<IndexBean> groups);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The reply to this request is handled as message 5 in myHandleMessage.
		HttpInterface.getIndexList(this, mHandler, 1, 5, 10);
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
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		if (content == null || content.length() == 0) {
			return;
		}
		if (msg.what == 5) {
			try {
				// A malformed reply is only logged and showGroups is not called, so the screen
				// keeps its previous modules.
				showGroups(parseGroups(content));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (msg.what == 37) {
			showShare();
		}
	}

	/**
	 * 解析首页模块（同 LoadingActivity 消息 0x05）
	 */
	public static ArrayList<IndexBean> parseGroups(String content) throws JSONException {
		// Each array element is parsed twice: once as a whole into an IndexBean, and once for its
		// optional module array, whose entries become CustomerNavigationBeans attached with
		// setCustomerData. A missing module key gives an empty list, not null. Example: [{...,
		// "module":[a,b]}, {...}] yields two beans with 2 and 0 modules.
		ArrayList<IndexBean> groups = new ArrayList<IndexBean>();
		JSONArray array = new JSONArray(content);
		for (int i = 0; i < array.length(); i++) {
			JSONObject json = array.getJSONObject(i);
			IndexBean bean = (IndexBean) new JsonObjectParse(json.toString(), IndexBean.class).getObj();
			ArrayList<CustomerNavigationBean> modules = new ArrayList<CustomerNavigationBean>();
			JSONArray items = json.optJSONArray("module");
			for (int j = 0; items != null && j < items.length(); j++) {
				modules.add((CustomerNavigationBean) new JsonObjectParse(items.getJSONObject(j).toString(),
						CustomerNavigationBean.class).getObj());
			}
			bean.setCustomerData(modules);
			groups.add(bean);
		}
		return groups;
	}

	/**
	 * 把前 max 个模块放进适配器
	 */
	protected void fill(BaseAdapter adapter, ArrayList<IndexBean> datas, ArrayList<IndexBean> groups, int max) {
		// Cleared first so that a repeat reply replaces the old items instead of adding to them.
		datas.clear();
		// Math.min keeps subList in range. With max 8, five groups copy all 5, and twelve groups
		// copy the first 8.
		datas.addAll(groups.subList(0, Math.min(max, groups.size())));
		adapter.notifyDataSetChanged();
	}

	// 返回键：确认退出
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys other than back keep their default handling.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle("消息");
		alertDialog.setMessage("确认退出!");
		alertDialog.setNegativeButton("取消", null);
		alertDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				YidongApplication.App.finishActivity();
			}
		});
		alertDialog.show();
		// Returning true consumes the back key, so the activity stays open until the user
		// confirms.
		return true;
	}
}
