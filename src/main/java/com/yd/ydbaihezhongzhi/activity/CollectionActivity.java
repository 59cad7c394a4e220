/*
 * Shows the logged-in user's saved favourites in a list, opens the matching detail screen when an
 * item is tapped, and deletes an item after a long-press confirmation. onCreate either sends the
 * user to login or requests the list with message code 1. myHandleMessage fills the static
 * CollectionAdapter.mDatas from the JSON reply and refreshes the adapter. A confirmed delete sends
 * code 64, and a successful reply starts a fresh fetch with a new adapter. Both handlers index the
 * same static list that the adapter shows.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.adapter.CollectionAdapter;
import com.yd.ydbaihezhongzhi.beans.FavBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectionActivity extends BaseActivity implements View.OnClickListener {
	private CollectionActivity mActivity;
	private ListView gridView;
	private View popupView;
	private PopupWindow popupWindow;
	private CollectionAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		// Without a current user, the login screen gets this class name as
		// "login_success_activity", and this screen finishes before it issues any request or
		// builds an adapter.
		if (YidongApplication.App.getCurrentBean() == null) {
			makeToast("请先登陆~");
			Intent intent = new Intent(mActivity, LoginActivity.class);
			intent.putExtra("login_success_activity", CollectionActivity.class.getName());
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			finish();
		} else {
			// The reply arrives in myHandleMessage as message code 1. The string arguments are
			// passed as the list range "1" and "20".
			HttpInterface.getFav(mActivity, mHandler, 1, 1, "1", "20");
			adapter = new CollectionAdapter(mActivity);
			// gridView is only assigned in initUI, so this line depends on initUI having run
			// during super.onCreate.
			gridView.setAdapter(adapter);
		}
	}

	@Override
	protected void initUI() {
		gridView = (ListView) findViewById(R.id.gridview);
		TextView back = (TextView) findViewById(R.id.back);
		ImageView Search = (ImageView) findViewById(R.id.btn);
		Search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mActivity, SearchActivity.class);
				mActivity.startActivity(intent);
			}
		});
		((TextView) findViewById(R.id.head_title1)).setText("我的收藏");

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int postistion, long arg3) {
				// The tapped position indexes the static mDatas list directly, so that list must
				// match what the adapter is currently showing.
				FavBean favBean = CollectionAdapter.mDatas.get(postistion);
				// tid_N picks the detail screen: "1" news, "2" album, "3" commodity, "16" the
				// JZShengHuo screen. Any other value only shows a toast. The extras differ per
				// screen: "id_N" versus "id", and "bid_N" only for types 1 and 16.
				if (favBean.getTid_N().equals("1")) {
					Intent intent = new Intent(mActivity, SearchNewsDetailActivity.class);
					intent.putExtra("eventid", favBean.getEventid_N());
					intent.putExtra("id_N", favBean.getInfoid_N());
					intent.putExtra("bid_N", favBean.getId_N());
					mActivity.startActivity(intent);
					mActivity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				} else if (favBean.getTid_N().equals("3")) {
					Intent intent = new Intent(mActivity, SearchCommodityDetailActivity.class);
					Bundle b = new Bundle();
					b.putSerializable("data", YidongApplication.App.getc());
					b.putSerializable("currentNavigaiton", YidongApplication.App.getcc());
					intent.putExtras(b);
					intent.putExtra("eventid", favBean.getEventid_N());
					intent.putExtra("id", favBean.getInfoid_N());
					mActivity.startActivity(intent);
					mActivity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				} else if (favBean.getTid_N().equals("2")) {
					Intent intent = new Intent(mActivity, SearchAlbumDetailActivity.class);
					intent.putExtra("eventid", favBean.getEventid_N());
					intent.putExtra("id", favBean.getInfoid_N());
					mActivity.startActivity(intent);
					mActivity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				} else if (favBean.getTid_N().equals("16")) {
					Intent intent = new Intent(mActivity, SearchJZShengHuoDetailActivity.class);
					intent.putExtra("id", favBean.getInfoid_N());
					intent.putExtra("bid_N", favBean.getId_N());
					mActivity.startActivity(intent);
					mActivity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				} else {
					// A duration of 1 is Toast.LENGTH_LONG.
					Toast.makeText(mActivity, "暂无数据哦~~", 1).show();
				}
			}
		});
		gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				final FavBean favBean = CollectionAdapter.mDatas.get(arg2);
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
				alertDialog.setTitle("消息");
				alertDialog.setMessage("是否删除?");
				alertDialog.setNegativeButton("否", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				alertDialog.setPositiveButton("是", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The reply arrives in myHandleMessage as code 64. The favourite's own id
						// (getId_N) identifies the record, not its info id.
						HttpInterface.getDelectFav(mActivity, mHandler, 1, 64, "remove",
								favBean.getId_N());

					}
				});
				alertDialog.show();
				// Returning true consumes the long press, so the normal item-click navigation does
				// not also fire.
				return true;
			}
		});
		back.setOnClickListener(this);
	}

	public void initpopwind(View v, int position) {

		// The popup and its view are built once and reused. On later calls the window is reshown
		// without running initPop again.
		if (popupWindow == null) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

			popupView = inflater.inflate(R.layout.fav_delect, null);

			initPop(position);

			// new一个popwindow
			popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

		}
		// 实例化一个ColorDrawable颜色为透明
		ColorDrawable cd = new ColorDrawable(000000000);
		// A background drawable lets setOutsideTouchable dismiss the popup on older Android
		// versions.
		popupWindow.setBackgroundDrawable(cd);
		// 背景变暗
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// The whole activity window is dimmed to 40% while the popup shows. The dismiss listener
		// below restores it to 1.
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);
		// 设置点击窗口外边窗口消失
		popupWindow.setOutsideTouchable(true);

		// 使其聚焦
		popupWindow.setFocusable(true);
		popupWindow.showAsDropDown(v);
		popupWindow.update();
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
				lp.alpha = 1f;
				mActivity.getWindow().setAttributes(lp);
			}
		});
	}

	public void initPop(int position) {

		LinearLayout delect = (LinearLayout) popupView.findViewById(R.id.delect);
		delect.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Tapping the delete row only closes the popup. The window alpha is then restored
				// through the dismiss listener.
				popupWindow.dismiss();

			}
		});
	}

	@Override
	protected int getTitleType() {
		return 1;
	}

	@Override
	protected int getTitleLayout() {
		return 0;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_list;
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		// An empty reply string is treated as failure: the empty text is toasted and any progress
		// indicator is closed.
		if (content.equals("")) {
			makeToast(content);
			closeProgress();
		} else {
			JSONArray jsons;
			switch (msg.what) {
			case 1:// 获取列表
				try {

					// The list is cleared before parsing. If a JSONException occurs partway,
					// mDatas keeps only the items parsed so far and notifyDataSetChanged is
					// skipped.
					CollectionAdapter.mDatas.clear();
					jsons = new JSONArray(content);
					for (int i = 0; i < jsons.length(); i++) {
						// Each array element is turned back into text and mapped onto FavBean
						// fields by JsonObjectParse.
						JsonObjectParse parse = new JsonObjectParse(jsons.get(i).toString(), FavBean.class);
						FavBean bean = (FavBean) parse.getObj();
						CollectionAdapter.mDatas.add(bean);
					}
					adapter.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
					makeToast("解析数据出异常");
				}
				break;
			case 64:
				try {
					JSONObject obj = new JSONObject(content);
					String state = obj.getString("State");
					String message = obj.getString("Message");
					// Deletion counts as successful only when State is "0" and Message is exactly
					// "OK". A missing key throws, and it is only logged.
					if ("0".equals(state) && "OK".equals(message)) {
						Toast.makeText(mActivity, "已删除!", Toast.LENGTH_SHORT).show();
						// After a delete the first page is fetched again, and a fresh adapter is
						// attached. The list is repopulated when that code 1 reply is handled.
						HttpInterface.getFav(mActivity, mHandler, 1, 1, "1", "20");
						adapter = new CollectionAdapter(mActivity);
						gridView.setAdapter(adapter);
					} else {
						Toast.makeText(mActivity, "删除失败!", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the back button is registered with this listener, and it closes the screen.
		case R.id.back:
			finish();
			break;

		}
	}

}
