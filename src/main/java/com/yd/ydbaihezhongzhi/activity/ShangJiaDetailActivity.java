/*
 * Shows a shop's details: a title, either an HTML description or a QR-code image, and a banner of
 * ad images that rotates on its own. onCreate reads the title, navigation list and shop bean from
 * the launching Intent. It uses views right after super.onCreate, so it depends on initUI having
 * bound them by then. A background thread sends a message every three seconds to timeHandler,
 * which moves the pager forward on the UI thread. onDestroy ends that loop and clears queued
 * messages; taps on the header items switch panels or open other screens.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.adapter.ViewPagerCommdiyAdapter;
import com.yd.ydbaihezhongzhi.beans.AddressBean;
import com.yd.ydbaihezhongzhi.beans.CommodiyIndexBean;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.util.ArrayList;

/**
 * 商家详情；商品页面
 */
public class ShangJiaDetailActivity extends BaseActivity implements OnClickListener{
	private RelativeLayout rl_viewpager;
	private TextView head_title,back,tv_description;
	private ViewPager vPager;
	private ImageView iv_tips1,iv_tips2,iv_tips3,iv_tips4,iv_tips5,iv_img;
	/**
	 * Five dot indicators in a fixed order. Ads past the fifth still get pages but no dot, so the
	 * loops over the dots also stop at imgvs.length.
	 */
	private ImageView[] imgvs;//底部小方块数组
	private ViewPagerCommdiyAdapter vAdapter;
	private ShangJiaDetailActivity mActivity;
	private ArrayList<CustomerNavigationBean> navigationDatas;
	private CommodiyIndexBean bean;//商品信息
	final int TIME_VPAGER = 0;
	/**
	 * Index of the next page the timer will show. Both onPageSelected and timeHandler write it,
	 * and both run on the UI thread.
	 */
	int currItem = 0;
	/**
	 * Volatile so the rotation thread sees the false that onDestroy writes on the main thread.
	 */
	private volatile boolean viewPagerRunning = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		String titleName = getIntent().getStringExtra("titleName");
		head_title.setText(titleName);
		navigationDatas = (ArrayList<CustomerNavigationBean>) getIntent().getSerializableExtra("data");
		bean = (CommodiyIndexBean) getIntent().getExtras().getSerializable("dataBean");
		// The description content is parsed as HTML; getDesc() must not be null here.
		Spanned spannedStr = Html.fromHtml(bean.getDesc().getContent());
		tv_description.setText(spannedStr);
		YidongApplication.ImageLoader.setUSBackground(bean.getDesc().getQr(), iv_img);
		
//		1.店铺介绍 2.店铺二维码
		if(titleName.equals("店铺介绍")){
			iv_img.setVisibility(View.GONE);
		}else{
			tv_description.setVisibility(View.GONE);
		}
		
		vAdapter = new ViewPagerCommdiyAdapter();
		vPager.setAdapter(vAdapter);
		vPager.setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageSelected(int positon) {
				currItem = positon;
				// Highlights only the dot for the selected page. The loop is bounded by both the
				// page count and the dot count.
				for (int i = 0; i < vAdapter.getListViews().size() && i < imgvs.length; i++) {
					if(positon==i){
						imgvs[i].setImageResource(R.drawable.er_1);
					}else{
						imgvs[i].setImageResource(R.drawable.er_2);
					}
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}

			@Override
			public void onPageScrollStateChanged(int arg0) {}
		});

		// With no ads, the whole banner is hidden and no rotation thread is started.
		if(bean.getAds().size()!=0){
			initViewPager(bean.getAds());
			for (int i = 0; i < bean.getAds().size() && i < imgvs.length; i++) {
				imgvs[i].setVisibility(View.VISIBLE);
			}
			//定时轮播
			new Thread(){
				public void run() {
					while(viewPagerRunning){
						try {
							// Sleeps before each send, so the first advance comes after three
							// seconds. An interrupt is only printed, and the loop goes on while
							// the flag stays true.
							Thread.sleep(3000);
							Message msg = new Message();
							msg.what = TIME_VPAGER;
							timeHandler.sendMessage(msg);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				};
			}.start();
		}else{
			rl_viewpager.setVisibility(View.GONE);
		}
	}
	
	Handler timeHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch(msg.what){
			case TIME_VPAGER:
				// Wraps around: with 3 pages, currItem runs 0, 1, 2, then 3 resets to 0. After a
				// manual swipe to page 2, onPageSelected sets currItem to 2, so the next tick
				// shows page 2 again and then moves on.
				if (currItem >= vAdapter.getListViews().size()) {
					currItem = 0;
				}
				vPager.setCurrentItem(currItem);
				currItem++;
				break;
			}
		}
	};
	
	@Override
	protected void onDestroy() {
		// The loop ends after its current sleep; removeCallbacksAndMessages drops ticks already
		// queued.
		viewPagerRunning = false;
		timeHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	protected void initUI() {
		rl_viewpager = (RelativeLayout) findViewById(R.id.rl_viewpager);
		vPager = (ViewPager) findViewById(R.id.vPager);
		iv_tips1 = (ImageView) findViewById(R.id.iv_tips1);
		iv_tips2 = (ImageView) findViewById(R.id.iv_tips2);
		iv_tips3 = (ImageView) findViewById(R.id.iv_tips3);
		iv_tips4 = (ImageView) findViewById(R.id.iv_tips4);
		iv_tips5 = (ImageView) findViewById(R.id.iv_tips5);
		imgvs = new ImageView[]{iv_tips1,iv_tips2,iv_tips3,iv_tips4,iv_tips5};
		back = (TextView)findViewById(R.id.back);
		back.setOnClickListener(this);
		head_title = (TextView)findViewById(R.id.head_title);
		TextView shangpin = (TextView)findViewById(R.id.shangpin);
		shangpin.setOnClickListener(this);
		TextView dianpudescription = (TextView)findViewById(R.id.dianpudescription);
		dianpudescription.setOnClickListener(this);
		TextView erweima = (TextView)findViewById(R.id.erweima);
		erweima.setOnClickListener(this);
		TextView share = (TextView)findViewById(R.id.share);
		share.setOnClickListener(this);
		tv_description=(TextView)findViewById(R.id.tv_description);
		iv_img=(ImageView)findViewById(R.id.iv_img);
	}
	
	/**
	 * Builds one FIT_XY page per ad, loading an image only when the ad URL is non-empty. Tapping a
	 * page opens the web view with that ad's adUrl.
	 */
	private void initViewPager(final ArrayList<AddressBean> adsBeans) {
		for (int i = 0; i < adsBeans.size(); i++) {
			ImageView img = new ImageView(mActivity);
			img.setScaleType(ScaleType.FIT_XY);
			// Captured per iteration, so each click listener refers to its own ad.
			final AddressBean addressBean = adsBeans.get(i);
			if (adsBeans.get(i).getAd()!=null && adsBeans.get(i).getAd().length()>0) {
				YidongApplication.AsyncImageLoader.ShowView(adsBeans.get(i).getAd(), img);
			}
			vAdapter.getListViews().add(img);
			vAdapter.notifyDataSetChanged();
			img.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mActivity, MyWebViewActivity.class);
					intent.putExtra("ZXing_Result", addressBean.getAdUrl());
					startActivity(intent);
					overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				}
			});
		}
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
		return R.layout.activity_shangjiadetail;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			LoadingActivity.getIndex(mActivity);
			break;
		case R.id.share://分享
			showShareMore();
			break;
		case R.id.shangpin:
			// Passes the navigation list on and then finishes this screen.
			Intent intent = new Intent(mActivity, CommdiyIndexActivity.class);
			Bundle b = new Bundle();
			b.putSerializable("data", navigationDatas);
			intent.putExtras(b);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			finish();
			break;
		case R.id.dianpudescription:
			// Shows the description panel and hides the QR image, without reloading any data.
			head_title.setText("店铺介绍");
			tv_description.setVisibility(View.VISIBLE);
			iv_img.setVisibility(View.GONE);
			break;
		case R.id.erweima:
			// Shows the QR image and hides the description panel.
			head_title.setText("店铺二维码");
			tv_description.setVisibility(View.GONE);
			iv_img.setVisibility(View.VISIBLE);
			break;
		}
	}
	
}
