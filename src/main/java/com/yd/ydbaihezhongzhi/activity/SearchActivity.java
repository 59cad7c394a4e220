/*
 * Runs a search screen with four result tabs: news, goods, album and merchants. All four share one
 * list view and one adapter. Tapping a tab highlights it, records it in yes and searches at once
 * with the last saved query. The search button searches whichever tab yes holds, using the current
 * text. Each request goes through HttpInterface.getSearch with a code from 20 to 23, and the case
 * labels in myHandleMessage match those codes. There the JSON array becomes SearchBean items that
 * replace the adapter's data, and which is set to 1–4.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.beans.SearchBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.widget.MyListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
	TextView xinwen;
	TextView shangpin;
	TextView serach_shangjia;
	TextView serach_album;
	TextView headTitle;
	EditText input;
	String inpurS;
	ImageView btn;
	LinearLayout searchin;
	TextView backBtn;
	SearchActivity mActivity;
	MyListView gridView;
	String titleName;
	SearchAdapter mAdapter;
	int pageNum = 0;
	public ArrayList<SearchBean> SearchBeans = new ArrayList<SearchBean>();

	/**
	 * Index of the result type last handled: 1 news, 2 goods, 3 album, 4 merchants. It is set from
	 * the reply's code rather than from the selected tab.
	 */
	private int which;
	private HashMap<Integer, ArrayList<SearchBean>> SearchMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		setWhich(1);
		mAdapter = new SearchAdapter(this, getBaseContext());
		input = (EditText) findViewById(R.id.input);
		// gridView is assigned only in initUI, so this line relies on initUI having run before
		// this point.
		gridView.setAdapter(mAdapter);
	}

	public void back(View v) {
		finish();
	}

	/**
	 * Shows progress and requests a news list with request code 1. The switch in myHandleMessage
	 * has no case for 1, so such a reply falls to its default branch.
	 */
	public void getNewsList(int flag, String eventId, int page, int pageSize, String nId) {

		showProgress();
		HttpInterface.getNewsList(this, mHandler, 1, flag, YidongApplication.App.getUid(), eventId, page, pageSize, "");
	}

	@Override
	protected void initUI() {

		gridView = (MyListView) findViewById(R.id.gridview);

		headTitle = (TextView) findViewById(R.id.head_title);
		searchin = (LinearLayout) findViewById(R.id.searchin1);
		backBtn = (TextView) findViewById(R.id.back);
		xinwen = (TextView) findViewById(R.id.left);
		shangpin = (TextView) findViewById(R.id.right);
		serach_shangjia=(TextView) findViewById(R.id.serach_shenghuo);
		serach_album=(TextView) findViewById(R.id.serach_album);
		
		headTitle.setText("搜索");

		btn = (ImageView) findViewById(R.id.btn);
		serach_shangjia.setOnClickListener(this);
		serach_album.setOnClickListener(this);
		// News starts as the highlighted tab, in the app colour with an underline, which matches
		// the initial value of yes. The other three tabs stay gray.
		xinwen.setTextColor(Color.parseColor(YidongApplication.App.getColor()));
		xinwen.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		shangpin.setTextColor(getResources().getColor(R.color.gray));
		serach_album.setTextColor(getResources().getColor(R.color.gray));
		serach_shangjia.setTextColor(getResources().getColor(R.color.gray));
		btn.setOnClickListener(this);

		backBtn.setOnClickListener(this);
		xinwen.setOnClickListener(this);

		shangpin.setOnClickListener(this);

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
		return R.layout.activity_search;
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String result = msg.getData().getString("msg");
		// A non-null empty result is shown as a toast and ends the progress. Any other result goes
		// to the switch on the request code.
		if (result != null && result.equals("")) {
			makeToast(result);
			closeProgress();
		} else {
			switch (msg.what) {
			// News reply (code 20): shows the list, clears old items and converts each array
			// element to a SearchBean through JsonObjectParse. An empty array only shows a toast.
			case 20:
				setWhich(1);
				closeProgress();
				gridView.setVisibility(View.VISIBLE);
				try {
					JSONArray jsonArray = new JSONArray(result);
					mAdapter.mDatas.clear();
					if (jsonArray.length() > 0) {
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject json = jsonArray.getJSONObject(i);
							JsonObjectParse parse = new JsonObjectParse(json.toString(), SearchBean.class);
							SearchBean bean = (SearchBean) parse.getObj();
							mAdapter.mDatas.add(bean);
						}
						mAdapter.notifyDataSetChanged();
					} else {
						makeToast("新闻搜索为空！");
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			// Goods reply, handled like news but recording which = 2.
			case 21:
				setWhich(2);
				closeProgress();
				gridView.setVisibility(View.VISIBLE);
				try {
					JSONArray jsonArray = new JSONArray(result);
					mAdapter.mDatas.clear();
					if (jsonArray.length() > 0) {
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject json = jsonArray.getJSONObject(i);
							JsonObjectParse parse = new JsonObjectParse(json.toString(), SearchBean.class);
							SearchBean bean = (SearchBean) parse.getObj();
							mAdapter.mDatas.add(bean);
						}
						mAdapter.notifyDataSetChanged();
					} else {
						makeToast("商品搜索为空！");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			// Album reply (code 22). Unlike 20 and 21, there is no empty-result toast, and
			// notifyDataSetChanged runs even for an empty array, so the list shows cleared.
			case 22:
				setWhich(3);
				closeProgress();
				gridView.setVisibility(View.VISIBLE);
				try {
					mAdapter.mDatas.clear();
					JSONArray jsonArray = new JSONArray(result);
					for (int i = 0; i < jsonArray.length(); i++) {
						mAdapter.mDatas.add((SearchBean) new JsonObjectParse(jsonArray.getJSONObject(i).toString(), SearchBean.class).getObj());
					}
					mAdapter.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
				
				
			// Merchant reply (code 23), same flow as the album case with which = 4.
			case 23:
				setWhich(4);
				closeProgress();
				gridView.setVisibility(View.VISIBLE);
				try {
					mAdapter.mDatas.clear();
					JSONArray jsonArray = new JSONArray(result);
					for (int i = 0; i < jsonArray.length(); i++) {
						mAdapter.mDatas.add((SearchBean) new JsonObjectParse(jsonArray.getJSONObject(i).toString(), SearchBean.class).getObj());
					}
					mAdapter.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Query remembered across tab clicks. It is updated only when the field holds more than one
	 * character and stays null until then.
	 */
	String inpurStr;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back control goes through LoadingActivity.getIndex instead of the back(View) method.
		case R.id.back:
			LoadingActivity.getIndex(mActivity);
			break;
		// Search button: needs at least one character, then searches the tab recorded in yes. It
		// hides the list and shows progress until the reply is handled.
		case R.id.btn:
			yess = true;
			if (input.length() < 1) {
				makeToast("输入不能为空!");
			} else {
				inpurS = input.getText().toString();
				if (yes.equals(LEFT)) {
					gridView.setVisibility(View.GONE);
					showProgress();
					// The last argument differs per tab: 1 here, 3 for goods, 2 for album and 16
					// for merchants. The request code picks the case in myHandleMessage.
					HttpInterface.getSearch(getBaseContext(), mHandler, 1, 20, "1", inpurS, 1);
				} else if (yes.equals(RIGHT)) {
					gridView.setVisibility(View.GONE);
					showProgress();
					HttpInterface.getSearch(getBaseContext(), mHandler, 1, 21, YidongApplication.App.geteventid(), inpurS, 3);
				}else if(yes.equals(album)){//图库
					gridView.setVisibility(View.GONE);
					showProgress();
					HttpInterface.getSearch(getBaseContext(), mHandler, 1, 22, "", inpurS, 2);
					
				}else if(yes.equals(shangjia)){//商家
					gridView.setVisibility(View.GONE);
					showProgress();
					HttpInterface.getSearch(getBaseContext(), mHandler, 1, 23, "", inpurS, 16);
					
				}
			} 
			break;
		case R.id.left:
			
				xinwen.setTextColor(Color.parseColor(YidongApplication.App.getColor()));
				xinwen.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
				// setFlags replaces the whole flag set, so setting only SUBPIXEL_TEXT_FLAG drops
				// the underline along with any other flags the paint had.
				shangpin.getPaint().setFlags(Paint.SUBPIXEL_TEXT_FLAG);   //取消下划线    
				shangpin.setTextColor(getResources().getColor(R.color.gray));
				serach_album.getPaint().setFlags(Paint.SUBPIXEL_TEXT_FLAG);   //取消下划线    
				serach_album.setTextColor(getResources().getColor(R.color.gray));
				serach_shangjia.getPaint().setFlags(Paint.SUBPIXEL_TEXT_FLAG);   //取消下划线    
				serach_shangjia.setTextColor(getResources().getColor(R.color.gray));
				yes = LEFT;
				// Length must exceed 1, which is stricter than the search button's check. If "ab"
				// was typed earlier and "a" is typed now, inpurStr keeps "ab" and that is
				// searched. If only "a" was ever typed, it stays null and the toast below appears.
				if (input.length() > 1) {
					inpurStr = input.getText().toString();
				}

				if (inpurStr != null) {
					gridView.setVisibility(View.GONE);
					showProgress();
					HttpInterface.getSearch(getBaseContext(), mHandler, 1, 20, "1", inpurStr, 1);
				} else {
					makeToast("请输入新闻资讯搜索!");
				}

			
			
			break;
		case R.id.right:
			
				xinwen.setTextColor(getResources().getColor(R.color.gray));
				shangpin.setTextColor(Color.parseColor(YidongApplication.App.getColor()));
				shangpin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
				xinwen.getPaint().setFlags(Paint.SUBPIXEL_TEXT_FLAG);   //取消下划线    
				serach_album.getPaint().setFlags(Paint.SUBPIXEL_TEXT_FLAG);   //取消下划线    
				serach_album.setTextColor(getResources().getColor(R.color.gray));
				serach_shangjia.getPaint().setFlags(Paint.SUBPIXEL_TEXT_FLAG);   //取消下划线    
				serach_shangjia.setTextColor(getResources().getColor(R.color.gray));
				// Same pattern as the news tab, switching to goods with request code 21 and an
				// empty id.
				yes = RIGHT;
				if (input.length() > 1) {
					inpurStr = input.getText().toString();
				}
				if (inpurStr != null) {
					gridView.setVisibility(View.GONE);
					showProgress();
					HttpInterface.getSearch(getBaseContext(), mHandler, 1, 21, "", inpurStr, 3);
				} else {
					makeToast("请输入商品搜索!");
				}

	
			
			break;
		case R.id.serach_album:
			xinwen.setTextColor(getResources().getColor(R.color.gray));
			shangpin.setTextColor(getResources().getColor(R.color.gray));
			shangpin.getPaint().setFlags(Paint.SUBPIXEL_TEXT_FLAG);   //取消下划线    
			xinwen.getPaint().setFlags(Paint.SUBPIXEL_TEXT_FLAG);   //取消下划线    
			serach_album.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
			serach_album.setTextColor(Color.parseColor(YidongApplication.App.getColor()));
			serach_shangjia.getPaint().setFlags(Paint.SUBPIXEL_TEXT_FLAG);   //取消下划线    
			serach_shangjia.setTextColor(getResources().getColor(R.color.gray));
			// Album tab, request code 22, passing the application's event id.
			yes = album;//专辑
			if (input.length() > 1) {
				inpurStr = input.getText().toString();
			}
			if (inpurStr != null) {
				gridView.setVisibility(View.GONE);
				showProgress();
				HttpInterface.getSearch(getBaseContext(), mHandler, 1, 22, YidongApplication.App.geteventid(), inpurStr, 2);
			} else {
				makeToast("请输入图库信息");
			}
			break;
		case R.id.serach_shenghuo:
			xinwen.setTextColor(getResources().getColor(R.color.gray));
			shangpin.setTextColor(getResources().getColor(R.color.gray));
			shangpin.getPaint().setFlags(Paint.SUBPIXEL_TEXT_FLAG);   //取消下划线    
			xinwen.getPaint().setFlags(Paint.SUBPIXEL_TEXT_FLAG);   //取消下划线    
			serach_album.getPaint().setFlags(Paint.SUBPIXEL_TEXT_FLAG);   //取消下划线    
			serach_album.setTextColor(getResources().getColor(R.color.gray));
			serach_shangjia.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
			serach_shangjia.setTextColor(Color.parseColor(YidongApplication.App.getColor()));
			// Merchant tab, request code 23, otherwise the same as the other tabs.
			yes = shangjia;//商家
			if (input.length() > 1) {
				inpurStr = input.getText().toString();
			}
			if (inpurStr != null) {
				gridView.setVisibility(View.GONE);
				showProgress();
				HttpInterface.getSearch(getBaseContext(), mHandler, 1, 23, "", inpurStr, 16);
			} else {
				makeToast("请输入商家信息");
			}
			
			
			break;
		}
	}
	
	
	/**
	 * Selected tab key, compared against the constants below with equals. It starts equal to
	 * LEFT's value, so the search button searches news until another tab is tapped.
	 */
	String yes = "left";
	boolean yess = false;
	private final String RIGHT = "right";
	private final String LEFT = "left";
	private final String album = "album"; //图库
	private final String shangjia = "shangjia"; //商家
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key asks for confirmation only when the style bean exists and its layout is
		// "4". Otherwise the default back handling applies.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (YidongApplication.App.getStyleBean() != null)
				&& YidongApplication.App.getStyleBean().getLayout().equals("4")) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle("消息");
			alertDialog.setMessage("确认退出!");
			alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			alertDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Confirming finishes every registered activity that is non-null and not
					// already finishing, then ends the process with System.exit(0).
					for (int i = 0; i < YidongApplication.App.activities.size(); i++) {
						if (YidongApplication.App.activities.get(i) != null
								&& !YidongApplication.App.activities.get(i).isFinishing()) {
							YidongApplication.App.activities.get(i).finish();
						}
					}
					System.exit(0);
				}
			});
			alertDialog.show();
			// Returning true consumes the back key, so the activity stays open while the dialog is
			// shown.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Returns the result-type index: 1 from onCreate until a reply of another type is handled.
	 */
	public int getWhich() {
		return which;
	}

	public void setWhich(int which) {
		this.which = which;
	}

}
