/*
 * Shows the modules of one group as a row of titles and lets the user switch between them. getView
 * highlights the entry whose clicked flag is set. Tapping another entry moves that flag and calls
 * openModel, which maps the entry's tid_N code to a screen and starts it. When a screen starts,
 * the current activity finishes, so the new one replaces it; when openModel returns false, the
 * previous selection is put back. The whole list and the chosen entry go along as extras so the
 * next screen can rebuild the same row.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.yd.ydbaihezhongzhi.activity.AboutUsActivity;
import com.yd.ydbaihezhongzhi.activity.AdListActivity;
import com.yd.ydbaihezhongzhi.activity.AlbumActivity;
import com.yd.ydbaihezhongzhi.activity.AskActivity;
import com.yd.ydbaihezhongzhi.activity.CircleActivity;
import com.yd.ydbaihezhongzhi.activity.CollectionActivity;
import com.yd.ydbaihezhongzhi.activity.CommodityActivity;
import com.yd.ydbaihezhongzhi.activity.CouponListActivity;
import com.yd.ydbaihezhongzhi.activity.DescriptionActivity;
import com.yd.ydbaihezhongzhi.activity.DiyActivity;
import com.yd.ydbaihezhongzhi.activity.DiyInfoActivity;
import com.yd.ydbaihezhongzhi.activity.FAQActivity;
import com.yd.ydbaihezhongzhi.activity.ForumActivity;
import com.yd.ydbaihezhongzhi.activity.GoLogingActivity;
import com.yd.ydbaihezhongzhi.activity.IndividualCenterActivity;
import com.yd.ydbaihezhongzhi.activity.JZMapActivity;
import com.yd.ydbaihezhongzhi.activity.LoginActivity;
import com.yd.ydbaihezhongzhi.activity.MyMapActivity;
import com.yd.ydbaihezhongzhi.activity.MyWebViewActivity;
import com.yd.ydbaihezhongzhi.activity.NewsActivity;
import com.yd.ydbaihezhongzhi.activity.NewsCommentActivity;
import com.yd.ydbaihezhongzhi.activity.OnePagerActivity;
import com.yd.ydbaihezhongzhi.activity.OnlineServiceActivity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.activity.SearchActivity;
import com.yd.ydbaihezhongzhi.activity.ShengHuoActivity;
import com.yd.ydbaihezhongzhi.activity.ShoppingCarActivity;
import com.yd.ydbaihezhongzhi.activity.SignUpActivity;
import com.yd.ydbaihezhongzhi.activity.SmsActivity;
import com.yd.ydbaihezhongzhi.activity.ThreeAlbumActivity;
import com.yd.ydbaihezhongzhi.activity.VideoModelActivity;
import com.yd.ydbaihezhongzhi.activity.XinxiIndexActivity;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.google.core.CaptureActivity;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import java.util.ArrayList;

/**
 * 模块顶部导航：列出同组模块，点击打开所选模块
 */
public class NavigationGridAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Shared with the caller, not copied: the click handler rewrites each item's clicked flag in
	 * place, and this same list object is put into the next screen's extras.
	 */
	private ArrayList<CustomerNavigationBean> mDatas;
	/**
	 * Passed unchanged to each opened screen as the "name" extra.
	 */
	private String titleName;

	public NavigationGridAdapter(Context context, ArrayList<CustomerNavigationBean> datas, String titleName) {
		this.mContext = context;
		this.mDatas = datas;
		this.titleName = titleName;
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.horizontal_item, null);
			holder.titleTxt = (TextView) convertView.findViewById(R.id.tv_title);
			convertView.setTag(holder);
		} else {
			holder = (MyHolder) convertView.getTag();
		}
		final CustomerNavigationBean bean = mDatas.get(position);
		holder.titleTxt.setText(bean.getTitle());
		holder.titleTxt.setSelected(bean.isClicked());
		// Selected entries show in orange, others in dark grey.
		holder.titleTxt.setTextColor(Color.parseColor(bean.isClicked() ? "#FF6600" : "#323232"));
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the entry that is already selected does nothing, so the current screen
				// is not reopened.
				if (bean.isClicked()) {
					return;
				}
				CustomerNavigationBean previous = null;
				// One pass both remembers the formerly selected entry and leaves only the tapped
				// entry marked; if several were marked, previous ends as the last of them.
				for (CustomerNavigationBean item : mDatas) {
					if (item.isClicked()) {
						previous = item;
					}
					item.setClicked(item == bean);
				}
				// mContext must be an Activity for this cast. Example: tid_N "3" opens
				// CommodityActivity, openModel returns true and this screen closes.
				if (openModel(mContext, mDatas, bean, titleName)) {
					((Activity) mContext).finish();
				} else {
					// Reached for tid_N "21" or an unknown code; previous is null when nothing was
					// selected, and then every entry ends unselected.
					for (CustomerNavigationBean item : mDatas) {
						item.setClicked(item == previous);
					}
				}
			}
		});
		return convertView;
	}

	public static class MyHolder {
		TextView titleTxt;
	}

	/**
	 * 按模块 tid 打开对应页面（current 为空时由页面默认选中第一个）
	 */
	static boolean openModel(Context context, ArrayList<CustomerNavigationBean> datas,
			CustomerNavigationBean current, String name) {
		// With current null the first entry's code is used, so an empty list with a null current
		// throws IndexOutOfBoundsException, while the "currentNavigaiton" extra below still
		// carries null.
		CustomerNavigationBean bean = current != null ? current : datas.get(0);
		String tid = bean.getTid_N();
		// These are set before the switch, so the application object records this entry even when
		// no screen opens.
		YidongApplication.App.seteventid(bean.getId_N());
		YidongApplication.App.setTid(tid);
		Class<?> cls = null;
		Intent intent = new Intent();
		// A switch on a String calls hashCode first, so a null tid_N throws NullPointerException
		// here.
		switch (tid) {
		case "1": cls = NewsActivity.class; break;
		case "2": cls = AlbumActivity.class; break;
		case "3": cls = CommodityActivity.class; break;
		case "4": cls = SignUpActivity.class; break;
		case "5": cls = CouponListActivity.class; break;
		case "6": cls = MyMapActivity.class; break;
		case "7": cls = SmsActivity.class; break;
		case "8": cls = AboutUsActivity.class; break;
		case "10": cls = AskActivity.class; break;
		case "11": cls = OnlineServiceActivity.class; break;
		case "12": cls = NewsCommentActivity.class; break;
		case "13": cls = FAQActivity.class; break;
		case "14": cls = SearchActivity.class; break;
		case "15": cls = DiyActivity.class; break;
		case "16": cls = ShengHuoActivity.class; break;
		case "17": cls = OnePagerActivity.class; break;
		case "18": cls = AdListActivity.class; break;
		case "22": cls = CollectionActivity.class; break;
		case "23": cls = DiyInfoActivity.class; break;
		case "24": cls = ThreeAlbumActivity.class; break;
		case "25": cls = CaptureActivity.class; break;
		case "26": cls = CircleActivity.class; break;
		case "27": cls = VideoModelActivity.class; break;
		case "101": cls = ForumActivity.class; break;
		case "102": cls = JZMapActivity.class; break;
		case "103": cls = XinxiIndexActivity.class; break;
		case "20":
			cls = ShoppingCarActivity.class;
			intent.putExtra("cartkey", MyUtil.generateCarKey());
			break;
		case "31":
			cls = MyWebViewActivity.class;
			intent.putExtra("ZXing_Result", "31");
			break;
		case "19":
			cls = IndividualCenterActivity.class;
			// Without a current bean the login screen opens instead and gets the calling
			// activity's class name as login_success_activity.
			if (YidongApplication.App.getCurrentBean() == null) {
				cls = LoginActivity.class;
				intent.putExtra("login_success_activity", context.getClass().getName());
			}
			break;
		case "29":
			cls = YidongApplication.App.getCurrentBean() == null ? GoLogingActivity.class : DescriptionActivity.class;
			break;
		// Starts a share request and returns false, so the caller keeps the current screen and
		// restores the previous selection.
		case "21":
			HttpInterface.getIndexShare(context);
			return false;
		default:
			Toast.makeText(context, "id为: " + tid + "  没有找到系统模型", Toast.LENGTH_LONG).show();
			return false;
		}
		// Every screen started here receives the same extras: data, currentNavigaiton, brandid and
		// name, plus any case-specific ones set above.
		intent.setClass(context, cls);
		Bundle b = new Bundle();
		b.putSerializable("data", datas);
		b.putSerializable("currentNavigaiton", current);
		intent.putExtras(b);
		intent.putExtra("brandid", "");
		intent.putExtra("name", name);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
		return true;
	}
}
