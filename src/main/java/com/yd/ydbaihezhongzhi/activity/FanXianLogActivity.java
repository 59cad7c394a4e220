/*
 * Shows four record lists (cash-back, withdrawal, balance spending, points exchange) as swipeable
 * pages of a ViewPager, with a row of tab labels and a sliding cursor image under it. initUI
 * inflates one list layout per page, builds the pager and sizes the cursor. onCreate fires four
 * HTTP requests, and their responses arrive in myHandleMessage keyed by message codes 54, 63, 62
 * and 55. Each response fills its page's ListView through a new FanXianLogAdapter. Tab clicks and
 * swipes both go through the pager, whose page-change listener slides the cursor and retitles the
 * header.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.adapter.FanXianLogAdapter;
import com.yd.ydbaihezhongzhi.adapter.JiFenViewPagerAdapter;
import com.yd.ydbaihezhongzhi.beans.CashBackInfoBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("InflateParams")
public class FanXianLogActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * Set in initUI and handed as the context to the HTTP calls and to every FanXianLogAdapter.
	 */
	private FanXianLogActivity mActivity;
	private TextView head_title;
	private ImageView imgCursor;// 动画图片 
	private TextView fanxianjilu;
	private TextView tixianjilu;
	private TextView yuexiaofei;
	private TextView jifenduihuan;
	private ViewPager vPager;
	private int offset; 	    						// 动画图片偏移量
	private JiFenViewPagerAdapter mAdapter;
	private LayoutInflater lInflater;
	private View view1, view2, view3,view4;			// 需要添加到滚动框架的子View ，每一项都是一栏
	/**
	 * Reassigned on every response, so it ends up holding only the adapter of the last handled
	 * list; each ListView still keeps its own adapter.
	 */
	private FanXianLogAdapter adapter1;

	/**
	 * width is the cursor image width in pixels, clamped to tabWidth; tabWidth is the screen width
	 * divided by the page count; offsetX is the left margin that centers the cursor inside one
	 * tab.
	 */
	private int width,offsetX,tabWidth;
	private Bitmap bmp;
	@SuppressLint("UseSparseArrays")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// One progress indicator covers all four requests; myHandleMessage closes it on whichever
		// response arrives first.
		showProgress();
		// The last argument is the message code the response comes back under: 54 cash-back, 55
		// points, 62 balance spending, 63 withdrawals.
		HttpInterface.getCashBack(mActivity, mHandler, 1, 54);
		HttpInterface.getPoint(mActivity, mHandler, 1, 55);
		HttpInterface.getMoneyLog(mActivity, mHandler, 1, 62);
		HttpInterface.getCashLog(mActivity, mHandler, 1, 63);
	}
	

	@SuppressLint("DefaultLocale")
	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		closeProgress();
		// An empty payload ends handling with no list change; the progress indicator was already
		// closed above.
		String content = msg.getData().getString("msg");
		if(content.equals(""))
		{
			return;
		}
		else
		{
			ArrayList<CashBackInfoBean> cBeans = null;
			JSONArray array;
			JSONObject json;
			// Codes map to pages out of numeric order: 54 fills view1 (tab 0), 63 fills view2 (tab
			// 1), 62 fills view3 (tab 2) and 55 fills view4 (tab 3), each with a distinct adapter
			// mode number (1, 3, 2, 4).
			switch (msg.what) {
			case 54://返现记录
				final ListView listview1 = (ListView) view1.findViewById(R.id.lv_listview);
				// A fresh adapter replaces any earlier one, so a repeated response for the same
				// code shows only the new data instead of appending to the old.
				adapter1 = new FanXianLogAdapter(mActivity, 1);
				listview1.setAdapter(adapter1);
				cBeans = new ArrayList<CashBackInfoBean>();	
				try {
					array = new JSONArray(content);
					// Each element is re-serialized and mapped onto a CashBackInfoBean by
					// JsonObjectParse; a three-element array yields three beans in the same order.
					for (int i = 0; i < array.length(); i++) {
						json = (JSONObject) array.get(i);
						JsonObjectParse parse = new JsonObjectParse(json.toString(), CashBackInfoBean.class);
						CashBackInfoBean bean = (CashBackInfoBean) parse.getObj();
						cBeans.add(bean);
					}
					// Beans reach the adapter only after the whole array has parsed, so a
					// JSONException on any element leaves this list empty.
					adapter1.mDatas.addAll(cBeans);
					adapter1.notifyDataSetChanged();
				}catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 55://积分兑换
				// view4 is filled even when initViewPager dropped it from the pager; in that case
				// the list is built but never displayed.
				final ListView listview4 = (ListView) view4.findViewById(R.id.lv_listview);
				adapter1 = new FanXianLogAdapter(mActivity, 4);
				listview4.setAdapter(adapter1);
				cBeans = new ArrayList<CashBackInfoBean>();	
				try {
					array = new JSONArray(content);
					for (int i = 0; i < array.length(); i++) {
						json = (JSONObject) array.get(i);
						JsonObjectParse parse = new JsonObjectParse(json.toString(), CashBackInfoBean.class);
						CashBackInfoBean bean = (CashBackInfoBean) parse.getObj();
						cBeans.add(bean);
					}
					adapter1.mDatas.addAll(cBeans);
					adapter1.notifyDataSetChanged();
				}catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 62://余额消费
				// Balance-spending records go to view3, the third page, despite the local name
				// listview2.
				final ListView listview2 = (ListView) view3.findViewById(R.id.lv_listview);
				adapter1 = new FanXianLogAdapter(mActivity, 2);
				listview2.setAdapter(adapter1);
				cBeans = new ArrayList<CashBackInfoBean>();	
				try {
					array = new JSONArray(content);
					for (int i = 0; i < array.length(); i++) {
						json = (JSONObject) array.get(i);
						JsonObjectParse parse = new JsonObjectParse(json.toString(), CashBackInfoBean.class);
						CashBackInfoBean bean = (CashBackInfoBean) parse.getObj();
						cBeans.add(bean);
					}
					adapter1.mDatas.addAll(cBeans);
					adapter1.notifyDataSetChanged();
				}catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 63://提现记录
				final ListView listview3 = (ListView) view2.findViewById(R.id.lv_listview);
				adapter1 = new FanXianLogAdapter(mActivity, 3);
				listview3.setAdapter(adapter1);
				cBeans = new ArrayList<CashBackInfoBean>();	
				try {
					array = new JSONArray(content);
					for (int i = 0; i < array.length(); i++) {
						json = (JSONObject) array.get(i);
						JsonObjectParse parse = new JsonObjectParse(json.toString(), CashBackInfoBean.class);
						CashBackInfoBean bean = (CashBackInfoBean) parse.getObj();
						cBeans.add(bean);
					}
					adapter1.mDatas.addAll(cBeans);
					adapter1.notifyDataSetChanged();
				}catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}	
		}
	}
	@Override
	protected void initUI() 
	{
		mActivity = this;
		lInflater = LayoutInflater.from(this);
		//头布局初始化
		head_title= (TextView) findViewById(R.id.head_title);
		
		imgCursor = (ImageView) findViewById(R.id.cursor);
		vPager = (ViewPager) findViewById(R.id.vPager);
		
		fanxianjilu = (TextView) findViewById(R.id.fanxianjilu);
		tixianjilu= (TextView) findViewById(R.id.tixianjilu);
		yuexiaofei = (TextView) findViewById(R.id.yuexiaofei);
		jifenduihuan = (TextView) findViewById(R.id.jifenduihuan);
		
		
		// Tab labels only switch the pager page; the title and cursor then update in
		// onPageSelected, exactly as they do for a swipe.
		fanxianjilu.setOnClickListener(new MyOnclickListener(0));
		tixianjilu.setOnClickListener(new MyOnclickListener(1));
		yuexiaofei.setOnClickListener(new MyOnclickListener(2));
		jifenduihuan.setOnClickListener(new MyOnclickListener(3));
		
		// Order matters: initViewPager sets tabLenth through getTabLenth, and initImageView
		// divides the screen width by it, so running them the other way round divides by zero.
		initViewPager();
		initImageView();
		TextView back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(this);
	}

	/**
	 * 初始化滚动buttom
	 */
	private void  initViewPager()
	{
		//配置子View
		ArrayList<View> lists = new ArrayList<View>();
		// All pages come from the same listview_adapter layout, and each holds the ListView with
		// id lv_listview that myHandleMessage fills.
		view1 = lInflater.inflate(R.layout.listview_adapter, null);
		view2 = lInflater.inflate(R.layout.listview_adapter, null);
		view3 = lInflater.inflate(R.layout.listview_adapter, null);
		view4 = lInflater.inflate(R.layout.listview_adapter, null);
		lists.add(view1);
		lists.add(view2);
		lists.add(view3);
		lists.add(view4);
		//指定的aid不显示积分兑换
		if(getResources().getString(R.string.access_id).equals("38323081") || getResources().getString(R.string.access_id).equals("53803536"))
		{
			lists.remove(view4);
			jifenduihuan.setVisibility(View.GONE);
		}
		// Records the final page count, 3 or 4, for the cursor width calculation.
		getTabLenth(lists);
		mAdapter = new JiFenViewPagerAdapter(lists);
		vPager.setAdapter(mAdapter);
		vPager.setCurrentItem(0);
		vPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}
	@SuppressWarnings("deprecation")
	private void initImageView()
	{
		// The x_14 bitmap is decoded only to read its natural width for the cursor.
		bmp = BitmapFactory.decodeResource(getResources(), R.drawable.x_14);
		width = bmp.getWidth();
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		
		// Example: a 1080 px screen with 4 pages gives tabWidth 270. A 100 px image then gives
		// offsetX (270-100)/2 = 85, while a 300 px image is shrunk to 270 and offsetX becomes 0.
		tabWidth =  (screenW / tabLenth);
		if(width > tabWidth)
		{
			imgCursor.getLayoutParams().width = tabWidth;
			width = tabWidth;
		} 
		offsetX =  (tabWidth - width)/2;
	}

	/**
	 * Number of pager pages; stays 0 until initViewPager runs.
	 */
	int tabLenth = 0;
	private int getTabLenth(ArrayList<View> lists)
	{
		tabLenth = lists.size();
		return tabLenth;
	}
	
	class MyOnclickListener implements View.OnClickListener
	{
		/**
		 * Page index this tab selects, fixed at construction.
		 */
		int index = 0;

		public MyOnclickListener(int i) {
			index = i;
		}
		@Override
		public void onClick(View v) {
			vPager.setCurrentItem(index);
		}
	}
	
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		private int currIndex = 0;						// 当前页卡编号

		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}

		@Override
		public void onPageSelected(int page) {
			// Slides the cursor from the old tab's slot to the new one; with tabWidth 270 and
			// offsetX 85, going from page 0 to page 2 animates x from 85 to 625. currIndex is
			// updated only after the animation is built, so the next move starts where this one
			// ends.
			Animation animation = new TranslateAnimation(currIndex*tabWidth + offsetX, tabWidth*page + offsetX, 0, 0);
			currIndex = page;
			animation.setFillAfter(true);// True:图片停在动画结束位置  
			animation.setDuration(350);
			imgCursor.startAnimation(animation);
			
			// Header text follows the page index; case 3 has no break but only falls into default,
			// which breaks.
			switch (page)
			{
				case 0:
					head_title.setText("返现记录");
					break;
				case 1:
					head_title.setText("提现记录");
					break;
				case 2:
					head_title.setText("余额消费");
					break;
				case 3: 
					head_title.setText("积分兑换");
				default:
					break;
			}		
		}
	}
	@Override
	protected int getTitleType()
	{
		return 1;
	}

	@Override
	protected int getTitleLayout() 
	{
		return 0;
	}

	@Override
	protected int getLayoutId() 
	{
		// This layout must contain head_title, cursor, vPager, the four tab TextViews and back,
		// all looked up in initUI.
		return R.layout.activity_jilu;
	}


	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			// Only the back button is registered with this listener; it closes the screen.
			case R.id.back:
				finish();
				break;
	
			default:
				break;
		}
	}
}
