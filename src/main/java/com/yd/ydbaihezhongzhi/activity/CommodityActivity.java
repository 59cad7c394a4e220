/*
 * Shows the shop screen for one navigation entry: a side list of either product categories or
 * brands, beside a product list that can be sorted by price, sales or visits and loads further
 * pages on scroll. onCreate either forwards to CommdiyIndexActivity or builds the adapters and
 * requests the side list. myHandleMessage then acts on the replies by message code: 1 fills
 * categories, 58 fills brands, and 9 appends products. A category or brand reply also starts the
 * first product request. The fields px, currentPage, sortId, classId, brandid and eventid are
 * shared by every getCommodityList call, so tab clicks and scrolling reuse whatever filter is
 * currently set.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.adapter.BrandListAdapter;
import com.yd.ydbaihezhongzhi.adapter.CommodityAdapter;
import com.yd.ydbaihezhongzhi.adapter.CommodityListAdapter;
import com.yd.ydbaihezhongzhi.beans.CommdityCategoryListBean;
import com.yd.ydbaihezhongzhi.beans.CommodityBean;
import com.yd.ydbaihezhongzhi.beans.CommodityCategoryBean;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.ShopBrandBean;
import com.yd.ydbaihezhongzhi.beans.SpecBean;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views and currentNavigaiton are assigned in initUI, so they must be set before the body of
 * onCreate reads them.
 */
public class CommodityActivity extends BaseActivity implements View.OnClickListener {
	CommodityActivity mActivity;
	/**
	 * Comes from the "currentNavigaiton" intent extra, or falls back to the first navigationDatas
	 * entry; onCreate uses its getId_N() as eventid.
	 */
	public CustomerNavigationBean currentNavigaiton;
	public String titleName;
	
	/**
	 * Passed to every list request; after onCreate it holds either the navigation id or the marker
	 * "noeventid".
	 */
	public String eventid = "";//活动id
	TextView headTitleTv , l1 , l2, l3 , line1 , line2 ,line3 ,line4; 
	TextView priceTxt;//价格
	TextView styleTxt;
	TextView numTxt;
	TextView categoryTxt;//分类
	ListView mListView;
	CommodityAdapter mAdapter;
	private String uid;
	ExpandableListView expandListView;
	CommodityListAdapter expandAdapter;
	ArrayList<CommdityCategoryListBean> mainCategoryDatas = new ArrayList<CommdityCategoryListBean>();
	/**
	 * One-based page index: reset to 1 by each sort tab and incremented by the scroll listener.
	 */
	public int currentPage = 1;
	
	/**
	 * Sort key sent with each product request: "price" at start and on the price tab, "sales" on
	 * the style tab, "visits" on the num tab, and "" after the category tab.
	 */
	public String px="price";//排序
	public String id="";
	public String classId = "";
	/**
	 * Id of the selected category, filled in case 1; it stays empty in brand mode and in
	 * "noeventid" mode.
	 */
	public String sortId = "";
	/**
	 * A non-null, non-empty value switches the whole screen into brand mode, covering the side
	 * list, tab reloads and paging.
	 */
	public String brandid = ""; //品牌分类id
	public ArrayList<CustomerNavigationBean> navigationDatas = new ArrayList<CustomerNavigationBean>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity=this;
		// getExtras() must be non-null here and again in myHandleMessage and initUI, because each
		// call dereferences it directly.
		String enter=this.getIntent().getExtras().getString("ENTER_MAIL");
		// The list is built when the app style's fanli flag is not "On", or when an ENTER_MAIL
		// extra is present; otherwise the else branch forwards to the index screen.
		if(!YidongApplication.App.getStyleBean().getFanli().equals("On") || (enter!=null && enter.length()>0)){ 
			   
		brandid=getIntent().getExtras().getString("brandid");//从品牌过来的
		eventid= YidongApplication.App.geteventid();

		uid = YidongApplication.App.getUid();
		
		mAdapter = new  CommodityAdapter(this);
		// Replaces the value just read from the application, so the navigation entry's id is what
		// gets sent.
		eventid=this.currentNavigaiton.getId_N();
		// Any non-null "eventid" extra forces the "noeventid" marker; case 1 checks for it to drop
		// the category filter.
		if(getIntent().getStringExtra("eventid")!=null){
			eventid="noeventid";//活动id，有值则为自营
		}
		mListView.setAdapter(mAdapter);
		
		expandAdapter = new CommodityListAdapter(this , mAdapter);
		BrandAdapter = new BrandListAdapter(this , mAdapter);
		this.showProgress();
		
		// Brand mode requests brands with "0", and case 58 handles the reply; otherwise categories
		// are requested for eventid, and case 1 handles that reply.
		if(brandid!=null && !brandid.isEmpty()){
			
			categoryTxt.setText("品牌分类");
			expandListView.setAdapter(BrandAdapter);
			BrandAdapter.getShopBrandList(mHandler, "0");
			
		}else{
			categoryTxt.setText("商品分类");
			expandListView.setAdapter(expandAdapter);
			expandAdapter.getCommodityCategoryList(mHandler , eventid);
			
		}
		
		
		String color = YidongApplication.App.getColor();
		// Keeps the last seven characters as a #RRGGBB string, so "xx#ff6600" gives "#ff6600"; a
		// shorter string makes substring throw, and a malformed one makes parseColor throw.
		themeColor = color.substring(color.length()-7 , color.length());
		
		// The initial look highlights the category tab with the theme colour and underline line1,
		// while the other underlines are grey; onClick repeats this pattern for whichever tab is
		// chosen.
		categoryTxt.setTextColor(Color.parseColor(themeColor));
		l1.setBackgroundColor( Color.parseColor(themeColor) );
		l2.setBackgroundColor( Color.parseColor(themeColor) );
		l3.setBackgroundColor( Color.parseColor(themeColor) );
		line1.setBackgroundColor( Color.parseColor(themeColor) );
		
	
		line2.setBackgroundColor( Color.parseColor("#d6d9dd") );
		line3.setBackgroundColor( Color.parseColor("#d6d9dd") );
		line4.setBackgroundColor( Color.parseColor("#d6d9dd") );
		categoryTxt.setBackgroundColor(Color.parseColor("#ffffff"));
		
		priceTxt.setTextColor(Color.parseColor("#4a4a4a"));
		priceTxt.setBackgroundDrawable(null);
		styleTxt.setTextColor(Color.parseColor("#4a4a4a"));
		styleTxt.setBackgroundDrawable(null);
		numTxt.setTextColor(Color.parseColor("#4a4a4a"));

		numTxt.setBackgroundDrawable(null);
		}else{
			// The navigation list and current entry are passed on, and finish() takes this screen
			// off the back stack.
			Intent intent = new Intent(mActivity, CommdiyIndexActivity.class);
			Bundle b = new Bundle();
			b.putSerializable("data", navigationDatas);
			b.putSerializable("currentNavigaiton", currentNavigaiton);
			intent.putExtras(b);
			this.startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			this.finish();
		}
	}
	/**
	 * Click handler that closes the screen.
	 */
	public void back(View v){
		this.finish();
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
		return R.layout.activity_commodity;
	}

	/**
	 * Reads the reply text from the "msg" bundle key, then branches on msg.what.
	 */
	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		if(content!=null){
			// An empty reply or "[]" only shows a toast and hides the progress, so reaching past
			// the last page simply stops adding items.
			if(content.equals("") || content.equals("[]")){
				makeToast("暂无数据~");
				closeProgress();
				return;
			}
		}
		switch(msg.what){
		// Each category object becomes a CommdityCategoryListBean, and its optional "catalog"
		// array becomes the child CommodityCategoryBean list.
		case 1:
			JSONArray array;
			try {
				array = new JSONArray(content);
				Log.w("arr" , array.toString() );
				for(int i=0;i<array.length();i++){
					JSONObject obj = array.getJSONObject(i);
					JsonObjectParse jsonParse = new JsonObjectParse(obj.toString(), CommdityCategoryListBean.class);
					CommdityCategoryListBean bean = (CommdityCategoryListBean) jsonParse.getObj();
					if (obj.has("catalog")) {
						JSONArray itemListArray = obj.getJSONArray("catalog");
						if (itemListArray.length() > 0) {
							ArrayList<CommodityCategoryBean> itemDatas = new ArrayList<CommodityCategoryBean>();
							for (int j = 0; j < itemListArray.length(); j++) {
								JSONObject itemObj = itemListArray.getJSONObject(j);
								JsonObjectParse parse = new JsonObjectParse(itemObj.toString(), CommodityCategoryBean.class);
								CommodityCategoryBean itemBean = (CommodityCategoryBean) parse.getObj();
								// Children that fail to parse are skipped rather than added as
								// nulls.
								if (itemBean != null) {
									itemDatas.add(itemBean);
								}
							}
							
							bean.settCategoryBeans(itemDatas);
						}
					}
				
					Log.w("bean" , bean.getTitle());
					// Appends rather than replaces; the category tab clears this list before it
					// asks again.
					expandAdapter.mainCategoryDatas.add(bean);
				}
			
				// The "position" extra picks the preselected group and must be within the list, or
				// get() throws IndexOutOfBoundsException.
				if (this.getIntent().getExtras().get("position") != null) {
					int position = this.getIntent().getExtras().getInt("position");
					expandAdapter.mainCategoryDatas.get(position).setClicked(true);
				} else {
					expandAdapter.mainCategoryDatas.get(0).setClicked(true);
				}
				expandAdapter.notifyDataSetChanged();
				closeProgress();
				
				//展示类别数据，同时查询商品列表
				if(expandAdapter.mainCategoryDatas.size()>0){
					// getInt returns 0 when "position" is absent, which matches the default
					// selection above; for example, position 2 makes the third category's id the
					// sortId.
					sortId =  expandAdapter.mainCategoryDatas.get(getIntent().getExtras().getInt("position")).getId_N();
					// In "noeventid" mode products are requested without a category filter.
					if(eventid.equals("noeventid")){
						sortId = "";
					}
					if(expandAdapter.mainCategoryDatas.get(0).gettCategoryBeans().size()>0){
						classId = "";
					}else{
						classId = "";
					}
					// Requests the first page of 10 items, filtered by category; case 9 appends
					// the products it returns.
					mAdapter.getCommodityList(mHandler, uid, eventid, currentPage, 10 , sortId, classId, "", px,id);
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			} 
			break;
			
		// Parses a product array and appends it to mAdapter.mDatas without clearing, so scroll
		// pages build up; the tab handlers clear the list before page 1.
		case 9:
			closeProgress();
			JSONArray arrayData;
			try {
				arrayData = new JSONArray(content);
				if(arrayData.length()>0){
					for(int k=0;k<arrayData.length();k++){
						JSONObject obj = arrayData.getJSONObject(k);
						JsonObjectParse parse = new JsonObjectParse(obj.toString() , CommodityBean.class);
						CommodityBean bean = (CommodityBean) parse.getObj();
						
						// An optional "spec" array on a product becomes its SpecBean list.
						if (obj.has("spec")) {
							JSONArray itemListArray = obj.getJSONArray("spec");
							if (itemListArray.length() > 0) {
								ArrayList<SpecBean> itemDatas = new ArrayList<SpecBean>();
								for (int j = 0; j < itemListArray.length(); j++) {
									JSONObject itemObj = itemListArray
											.getJSONObject(j);
									JsonObjectParse parseSpec = new JsonObjectParse(itemObj.toString(), SpecBean.class);
									SpecBean itemBean = (SpecBean) parseSpec
											.getObj();
									itemDatas.add(itemBean);
								}

								bean.setSpecList(itemDatas);
							}
						}
						mAdapter.mDatas.add(bean);
					}
					
					mAdapter.notifyDataSetChanged();
				}else{
					makeToast("数据c为空!");
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
				Log.w("chen", mActivity.getClass().getName()+" error: "+e.getMessage());
			}
			
			break;
		// Brand reply: brandDatas is cleared first, so a reload replaces the old brands instead of
		// duplicating them.
		case 58:
			try {
				
				JSONArray jsa = new JSONArray(content);
				BrandAdapter.brandDatas.clear();
				for(int j=0;j<jsa.length();j++){
					JSONObject json = jsa.getJSONObject(j);
					JsonObjectParse parse= new JsonObjectParse(json.toString(), ShopBrandBean.class);
					ShopBrandBean bean = (ShopBrandBean) parse.getObj();
					BrandAdapter.brandDatas.add(bean);
				}
				// Same preselection rule as the categories: "position", or index 0 when it is
				// absent.
				if (this.getIntent().getExtras().get("position") != null) {
					int position = this.getIntent().getExtras().getInt("position");
					BrandAdapter.brandDatas.get(position).setClicked(true);
				} else {
					BrandAdapter.brandDatas.get(0).setClicked(true);
				}
				BrandAdapter.notifyDataSetChanged();
				closeProgress();
				
				//展示类别数据，同时查询商品列表
				if(BrandAdapter.brandDatas.size() > 0){
					
					// brandid becomes the selected brand's id, so later tab and scroll requests
					// filter by that brand.
					brandid= BrandAdapter.brandDatas.get(getIntent().getExtras().getInt("position")).getBrandid();
			
					// sortId is sent empty here, so only the brand filters the first page.
					mAdapter.getCommodityList(mHandler, uid, eventid, currentPage, 10, "", classId, brandid, px,id);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		
		
		}
	
	}

	/**
	 * Each sort tab colours its own underline and text with the theme and greys the others, then
	 * sets px, resets to page 1, clears the product list and asks again using the current brand or
	 * category filter.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.price:

			line1.setBackgroundColor(Color.parseColor("#d6d9dd"));
			line2.setBackgroundColor(Color.parseColor(themeColor));
			line3.setBackgroundColor(Color.parseColor("#d6d9dd"));
			line4.setBackgroundColor(Color.parseColor("#d6d9dd"));
			
			categoryTxt.setTextColor(Color.parseColor("#4a4a4a"));
			categoryTxt.setBackgroundDrawable(null);
			priceTxt.setTextColor(Color.parseColor(themeColor));
			priceTxt.setBackgroundColor(Color.parseColor("#ffffff"));
			styleTxt.setTextColor(Color.parseColor("#4a4a4a"));
			styleTxt.setBackgroundDrawable(null);
			numTxt.setTextColor(Color.parseColor("#4a4a4a"));
			numTxt.setBackgroundDrawable(null);
			
			px = "price";
			currentPage = 1;
			mAdapter.mDatas.clear();
			showProgress();
			
			
			if(brandid!=null && !brandid.isEmpty()){
				mAdapter.getCommodityList(mHandler, uid, eventid, currentPage, 10 , "", 
						classId, brandid, px,id);
			}else{
				mAdapter.getCommodityList(mHandler, uid, eventid, currentPage, 10 , sortId, classId, "", px,id);
			}
			
			break;
		
		case R.id.shopcar_btn:
			
			// Each tap creates a new key from MyUtil and hands it to the cart screen.
			String cartkey=MyUtil.generateCarKey();//购物车
			Intent intent = new Intent(mActivity , ShoppingCarActivity.class);
			intent.putExtra("cartkey", cartkey);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			
			break;
		case R.id.category:
			line1.setBackgroundColor(Color.parseColor(themeColor));
			line2.setBackgroundColor(Color.parseColor("#d6d9dd"));
			line3.setBackgroundColor(Color.parseColor("#d6d9dd"));
			line4.setBackgroundColor(Color.parseColor("#d6d9dd"));
			
			categoryTxt.setTextColor( Color.parseColor(themeColor));
			categoryTxt.setBackgroundColor(Color.parseColor("#ffffff"));
			priceTxt.setTextColor(Color.parseColor("#4a4a4a"));
			priceTxt.setBackgroundDrawable(null);
			styleTxt.setTextColor(Color.parseColor("#4a4a4a"));
			styleTxt.setBackgroundDrawable(null);
			numTxt.setTextColor(Color.parseColor("#4a4a4a"));
			numTxt.setBackgroundDrawable(null);
			
			// The category tab reloads the side list rather than the products; the reply then
			// requests page 1 again, using px "" as the sort.
			px = "";
			currentPage = 1;
			mAdapter.mDatas.clear();
			
			// Cleared here because case 1 appends; brand data is cleared inside case 58 instead.
			expandAdapter.mainCategoryDatas.clear();
			showProgress();
			
			if(brandid!=null && !brandid.isEmpty()){
				
				// This brand reload passes eventid, whereas onCreate passes "0".
				BrandAdapter.getShopBrandList(mHandler, eventid);
				
			}else{
				expandAdapter.getCommodityCategoryList(mHandler , eventid);
			}
			
			
			
			break;
		case R.id.style:

			line1.setBackgroundColor(Color.parseColor("#d6d9dd"));
			line2.setBackgroundColor(Color.parseColor("#d6d9dd"));
			line3.setBackgroundColor(Color.parseColor(themeColor));
			line4.setBackgroundColor(Color.parseColor("#d6d9dd"));
			
			categoryTxt.setTextColor(Color.parseColor("#4a4a4a"));
			categoryTxt.setBackgroundDrawable(null);
			priceTxt.setTextColor(Color.parseColor("#4a4a4a"));
			priceTxt.setBackgroundDrawable(null);
			styleTxt.setTextColor(Color.parseColor(themeColor));
			styleTxt.setBackgroundColor( Color.parseColor("#ffffff"));
			numTxt.setTextColor(Color.parseColor("#4a4a4a"));
			numTxt.setBackgroundDrawable(null);
			
			px = "sales";
			currentPage = 1;
			mAdapter.mDatas.clear();
			showProgress();
			
			if(brandid!=null && !brandid.isEmpty()){
				mAdapter.getCommodityList(mHandler, uid, eventid, currentPage, 10 , "", 
						classId, brandid, px,id);
			}else{
				mAdapter.getCommodityList(mHandler, uid, eventid, currentPage, 10 , sortId, classId, "", px,id);
			}
			
			
			break;
		case R.id.num:
			
			line1.setBackgroundColor(Color.parseColor("#d6d9dd"));
			line2.setBackgroundColor(Color.parseColor("#d6d9dd"));
			line3.setBackgroundColor(Color.parseColor("#d6d9dd"));
			line4.setBackgroundColor(Color.parseColor(themeColor));

			categoryTxt.setTextColor(Color.parseColor("#4a4a4a"));
			categoryTxt.setBackgroundDrawable(null);
			priceTxt.setTextColor(Color.parseColor("#4a4a4a"));
			priceTxt.setBackgroundDrawable(null);
			styleTxt.setTextColor(Color.parseColor("#4a4a4a"));
			styleTxt.setBackgroundDrawable(null);
			numTxt.setTextColor(Color.parseColor(themeColor));
			numTxt.setBackgroundColor(Color.parseColor("#ffffff"));
			
			px = "visits";
			currentPage = 1;
			mAdapter.mDatas.clear();
			showProgress();
			
			if(brandid!=null && !brandid.isEmpty()){
				mAdapter.getCommodityList(mHandler, uid, eventid, currentPage, 10 , "", 
						classId, brandid, px,id);
			}else{
				mAdapter.getCommodityList(mHandler, uid, eventid, currentPage, 10 , sortId, classId, "", px,id);
			}
			
			break;
		}
		
	}
	/**
	 * Reads the navigation extras and binds the views and listeners; when no current entry is
	 * passed, "data" must hold at least one entry.
	 */
	@Override
	protected void initUI() {

		titleName = getIntent().getExtras().getString("name");
		navigationDatas = (ArrayList<CustomerNavigationBean>) getIntent().getSerializableExtra("data");
		currentNavigaiton = (CustomerNavigationBean) getIntent().getSerializableExtra("currentNavigaiton");
		if(currentNavigaiton==null){
			// The fallback entry is also marked as clicked, so it appears selected.
			currentNavigaiton=navigationDatas.get(0);
			navigationDatas.get(0).setClicked(true);
		}
		
		headTitleTv = (TextView) findViewById(R.id.head_title);
		l1 = (TextView) findViewById(R.id.l1);
		l2 = (TextView) findViewById(R.id.l2);
		l3 = (TextView) findViewById(R.id.l3);
		
		line1 = (TextView) findViewById(R.id.line1);
		line2 = (TextView) findViewById(R.id.line2);
		line3 = (TextView) findViewById(R.id.line3);
		line4 = (TextView) findViewById(R.id.line4);
		headTitleTv.setText("商城" );
		
		mListView = (ListView) findViewById(R.id.listview);
		priceTxt = (TextView) findViewById(R.id.price);
		styleTxt = (TextView) findViewById(R.id.style);
		numTxt = (TextView) findViewById(R.id.num);
		categoryTxt = (TextView) findViewById(R.id.category);
		
		expandListView = (ExpandableListView) findViewById(R.id.expandlist);
		shopCarBtn = (ImageView) findViewById(R.id.shopcar_btn);
		
		// Passing null removes the default expand arrow from the groups.
		expandListView.setGroupIndicator(null);
		priceTxt.setOnClickListener(this);
		styleTxt.setOnClickListener(this);
		numTxt.setOnClickListener(this);
		categoryTxt.setOnClickListener(this);
		shopCarBtn.setOnClickListener(this);
		
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// load the next page once scrolling stops at the last item
				if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					// Fires only when the last row is visible; for example, with 10 items loaded,
					// last position 9 equals count-1, so currentPage goes from 1 to 2.
					if(view.getLastVisiblePosition() == view.getCount()-1) {
					currentPage++;
					// Uses the same brand-or-category choice as the tabs, so a new page keeps the
					// current filter and sort.
					if(brandid!=null && !brandid.isEmpty()){
						mAdapter.getCommodityList(mHandler, uid, eventid, currentPage, 10 , "", 
								classId, brandid, px,id);
					}else{
						mAdapter.getCommodityList(mHandler, uid, eventid, currentPage, 10 , sortId, classId, "", px,id);
					}
						
					
					}
				}
				
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
			}
		});
	}

	/**
	 * Set once in onCreate from the app colour, then reused by onClick to mark the selected tab.
	 */
	String themeColor;
	
	private HorizontalScrollView scrollView;
	ImageView shopCarBtn;
	/**
	 * Used only in brand mode; case 58 fills its brandDatas.
	 */
	private BrandListAdapter BrandAdapter;
	
	int Which = 0;
	
	
}
