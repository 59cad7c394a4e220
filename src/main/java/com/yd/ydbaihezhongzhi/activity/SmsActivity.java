/*
 * Shows a paged list of SMS records for one navigation entry, which is chosen from the intent
 * extras. onCreate reads the entry and requests two data sets through HttpInterface. The replies
 * come back to myHandleMessage: what 1 carries SmsBean records into the adapter's own list, and
 * what 27 carries SmsGetBean records into mData, which the adapter is handed. Both requests share
 * currentPage. A header pull resets it to 1 and a footer pull increments it, and each pull
 * re-requests both sets. mListView is set only in initUI, so onCreate depends on it already being
 * set when super.onCreate returns.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.adapter.NavigationGridAdapter;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.SmsBean;
import com.yd.ydbaihezhongzhi.beans.SmsGetBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.widget.CopyfPullToRefreshView;
import com.yd.ydbaihezhongzhi.widget.MyViewPager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短信
 */
public class SmsActivity extends BaseActivity implements View.OnClickListener,
		CopyfPullToRefreshView.OnHeaderRefreshListener,CopyfPullToRefreshView.OnFooterRefreshListener,CopyfPullToRefreshView.OnUpListener,CopyfPullToRefreshView.OnDownListener {

	LinearLayout mainView;
	SmsActivity mActivity;
	ListView LV;
	SmsAdapter mAdapter;
	private MyViewPager viewPager;
	private ImageView pointView,pointImages[];
	private ViewGroup group;
	CopyfPullToRefreshView mainPullRefreshView;
	ListView mListView;
	/**
	 * Page number sent with every request, starting at 1; the handler replaces list contents only
	 * while it is 1 and appends otherwise.
	 */
	int currentPage = 1;
	ArrayList<View> ad_PageViews = new ArrayList<>();
	public ArrayList<String> picmoney = new ArrayList<>();
	ShengHuoActivity.AdPageAdapter adPageAdapter = null;
	int pageNum = 0;
	ArrayList<SmsBean> mDatas = new ArrayList<>();
	/**
	 * SmsGetBean records from the what 27 replies; the adapter receives this same list object, so
	 * additions show up after notifyDataSetChanged.
	 */
	ArrayList<SmsGetBean> mData = new ArrayList<>();
	GridView gd;
	EditText inputEdit;
	String []SS;
	String y;
	RelativeLayout r;
	int yy;
	String id = "";
	String titleName;
	TextView backBtn;
	CustomerNavigationBean currentNavigaiton;
	ArrayList<CustomerNavigationBean> navigationDatas = new ArrayList<CustomerNavigationBean>();
	 private HorizontalScrollView scrollView;
	 /**
	  * Index of the clicked navigation entry, used for the scroll offset Which * 60; for example,
	  * index 3 scrolls to x = 180.
	  */
	 int Which = 0;
	 boolean disPlayCacheData = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		 mAdapter = new SmsAdapter(mActivity);
		 mListView.setAdapter(mAdapter);
		
		// Assumes the launching intent always carries extras; "name" becomes the header title and
		// is passed to the navigation grid adapter.
		titleName = getIntent().getExtras().getString("name");
		if(getIntent().getExtras().getString("y")!=null){
		// "y" arrives as a string and is parsed here, so a non-numeric value throws
		// NumberFormatException; when it is absent, index 0 is used.
		yy = Integer.parseInt(getIntent().getExtras().getString("y"));
		
		}
		else{
			yy = 0;
		}
		//动态导航数据
		navigationDatas = (ArrayList<CustomerNavigationBean>) getIntent().getSerializableExtra("data");
		currentNavigaiton = (CustomerNavigationBean) getIntent().getSerializableExtra("currentNavigaiton");
		// With no current entry passed in, entry yy is taken and marked clicked, so the grid can
		// show it as selected.
		if (currentNavigaiton == null) {
			currentNavigaiton = navigationDatas.get(yy);
			navigationDatas.get(yy).setClicked(true);
		}
		//获取短信列发送列表
		HttpInterface.getsms_result_get(this, mHandler, 1, 27,  currentNavigaiton.getId_N(), currentPage, 10);		
		
		//设置导航
		gd = (GridView)findViewById(R.id.gd);
		NavigationGridAdapter ngd = new NavigationGridAdapter(this,
				navigationDatas, titleName);
		gd.setAdapter(ngd);
		setListViewWidthBasedOnChildren(gd);
		RelativeLayout lr = (RelativeLayout) findViewById(R.id.lr);
		// A single navigation entry hides the navigation bar.
		if (navigationDatas.size() == 1) {
			lr.setVisibility(View.GONE);
		}
		headTitleTv = (TextView)findViewById(R.id.head_title);
		headTitleTv.setText(titleName);
		showProgress();
		// Issues the what 1 request; getSms calls showProgress again itself.
		getSms();
		 scrollView = (HorizontalScrollView) findViewById(R.id.title_lay);
			
		// The earlier check has already filled currentNavigaiton from the list, so this normally
		// takes the else branch, where Which ends as the last clicked index.
		if (currentNavigaiton == null) {
			currentNavigaiton = navigationDatas.get(yy);
			navigationDatas.get(yy).setClicked(true);
		} else {
			for (int i = 0; i < navigationDatas.size(); i++) {
				if (navigationDatas.get(i).isClicked()) {
					Which = i;
				}
			}
		}
		
		scrollView.getViewTreeObserver().addOnGlobalFocusChangeListener(
				new ViewTreeObserver.OnGlobalFocusChangeListener() {

					@Override
					public void onGlobalFocusChanged(View oldFocus, View newFocus) {
						// Runs on every focus change anywhere in the window's view tree, scrolling
						// the navigation bar back to the selected entry.
						scrollView.smoothScrollTo(Which * 60, 0);
					}
				});
		
		
	} 
	private  void getSms() {
		showProgress();
		
			// The what 1 request for the current page (10 per page), filtered by the entry's id
			// and the id field.
			HttpInterface.sms_get(SmsActivity.this, mHandler, 1, 1, currentNavigaiton.getId_N(), currentPage, 10, id);
	}


	public void onFooterRefresh(CopyfPullToRefreshView view) {
		// Advances the page before both requests so the replies append; the pull indicator is
		// closed by the what 27 reply.
		currentPage++;			
		HttpInterface.sms_get(SmsActivity.this, mHandler, 1, 1, currentNavigaiton.getId_N(), currentPage, 10, id);
		HttpInterface.getsms_result_get(this, mHandler, 1, 27,  currentNavigaiton.getId_N(), currentPage, 10);
	}

	
	
	public void onHeaderRefresh(CopyfPullToRefreshView view) {
		currentPage = 1;
		// Empties the visible list at once, before the page 1 replies arrive and repopulate it.
		mAdapter.mDatas.clear();
		mAdapter.notifyDataSetChanged();
		HttpInterface.sms_get(SmsActivity.this, mHandler, 1, 1, currentNavigaiton.getId_N(), currentPage, 10, id);
		HttpInterface.getsms_result_get(this, mHandler, 1, 27,  currentNavigaiton.getId_N(), currentPage, 10);	
	}
	
	
	
	@Override
	protected void initUI() {
		headTitleTv = (TextView)findViewById(R.id.head_title);
		  mListView = (ListView) findViewById(R.id.listview);
		  mainPullRefreshView = (CopyfPullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		mainPullRefreshView.setOnFooterRefreshListener(this);
		mainPullRefreshView.setOnHeaderRefreshListener(this);
	
		gd = (GridView)findViewById(R.id.gd);
		backBtn = (TextView)findViewById(R.id.back);
		backBtn.setOnClickListener(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		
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
		return R.layout.activity_sms;
	}
	
	TextView headTitleTv;
	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		// The response body travels as the "msg" string in the message bundle; an empty body only
		// closes the progress and both pull indicators.
		String content = msg.getData().getString("msg");
		if (content.equals("")) {
			makeToast(content);
			closeProgress();
			mainPullRefreshView.onHeaderRefreshComplete();
			mainPullRefreshView.onFooterRefreshComplete();
		} else {

			switch (msg.what) {
			case 1:
				closeProgress();			
				try {
					// The body must be a JSON array; a parse failure is only printed and leaves
					// the list unchanged.
					JSONArray jsonArray = new JSONArray(content);
					if (jsonArray.length() > 0) {
						// Page 1 replaces the earlier rows, while later pages are appended after
						// them.
						if (currentPage == 1) {
							mAdapter.mDatas.clear();
						}
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject json = jsonArray.getJSONObject(i);
							JsonObjectParse parse = new JsonObjectParse(
									json.toString(), SmsBean.class);
							SmsBean bean = (SmsBean) parse.getObj();
							mAdapter.mDatas.add(bean);
						}
						// Hands the adapter the shared mData list each time SMS records arrive.
						mAdapter.mData = mData;
						mAdapter.notifyDataSetChanged();
					} else {
						// Shows a "no records" toast, while the list keeps whatever it already
						// held.
						makeToast("暂无记录!");
					}
				}
				catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			
			
		
		// Fills mData the same way, clearing it only on page 1, then refreshes the adapter so rows
		// can use the new records.
		case 27:
			closeProgress();
			try {
				JSONArray jsonArray = new JSONArray(content);
				if (jsonArray.length() > 0) {
					if (currentPage == 1) {
						mData.clear();
					}
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						JsonObjectParse parse = new JsonObjectParse(
								json.toString(), SmsGetBean.class);
						SmsGetBean bean = (SmsGetBean) parse.getObj();
						mData.add(bean);
					}
					
					Log.d("mData", String.valueOf(mData.size()));
					mAdapter.notifyDataSetChanged();
				
					
				} else {
					makeToast("暂无记录!");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				makeToast("出错了!");
			}
			// The pull indicators are closed here and in the empty-body branch, not in the what 1
			// branch.
			closeProgress();
			mainPullRefreshView.onHeaderRefreshComplete();
			mainPullRefreshView.onFooterRefreshComplete();
			
			break;
		}
	}
	}
	/**
	 * Rebuilds mainView with one horizontal row per SmsBean in mDatas; the inner loop runs once,
	 * so n always equals i.
	 */
	private void initsms() {
			mainView.removeAllViews();
		
		int n = 0;
		for (int i = 0; i < mDatas.size(); i++) {
			//可见布局
			LinearLayout layitem = new LinearLayout(mActivity);
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			param.setMargins(5, 0, 5, 0);
			layitem.setLayoutParams(param);
			layitem.setOrientation(LinearLayout.HORIZONTAL);
			for (int j = 0; j < 1; j++) {
				final SmsBean bean = mDatas.get(n);
				n++;

				// Width 0 with weight 1 makes the single item fill its row, minus the 5-pixel side
				// margins.
				View view = LayoutInflater.from(mActivity).inflate(R.layout.sms_item, null);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
						LinearLayout.LayoutParams.WRAP_CONTENT, 1);
				view.setLayoutParams(lp);
				TextView txt = (TextView) view.findViewById(R.id.time);
				txt.setText(bean.getCreatedate_D());
				final TextView txt1 = (TextView) view.findViewById(R.id.message);
				txt1.setText(bean.getMessage());
				final TextView txt2 = (TextView) view.findViewById(R.id.isok);
				// The status text is fixed rather than read from the bean.
				txt2.setText("未发送");


				view.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
					}
				});
				layitem.addView(view);

			}
			
			
			mainView.addView(layitem);
	
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			// The back button goes through LoadingActivity.getIndex instead of finishing this
			// activity.
			LoadingActivity.getIndex(mActivity);
			break;

		default:
			break;
		}
	}
	@Override
	public void onDownRefresh(CopyfPullToRefreshView view) {
		// Re-requests the what 27 data for the current page without changing currentPage, so page
		// 1 replaces mData and later pages append to it again.
		HttpInterface.getsms_result_get(this, mHandler, 1, 27,  currentNavigaiton.getId_N(), currentPage, 10);
		
	}
	@Override
	public void onUpRefresh(CopyfPullToRefreshView view) {
		HttpInterface.getsms_result_get(this, mHandler, 1, 27,  currentNavigaiton.getId_N(), currentPage, 10);
		
	}

	 
}
