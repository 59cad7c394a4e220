/*
 * Shows an editable form prefilled from the stored profile in YidongApplication.App.getBsBean(),
 * lets the user pick a two-level category and a province-then-district area from popup lists plus
 * a map value from BmapActivity, and submits it all with HttpInterface.UpdateInfo. onCreate
 * requests the category and region lists; their replies reach myHandleMessage under codes 34 and
 * 19 and fill the lists the popups show. The chosen category id and area string live in
 * YidongApplication.App (Catid_N and Bsprov): initUI seeds them, the popup click listeners
 * overwrite them, and submit reads them. A code-46 reply with State "0" and Message "OK" copies
 * the form into the stored profile and moves to BusinessCenterActivity.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.adapter.BsAreaAdapter;
import com.yd.ydbaihezhongzhi.adapter.BsCatRightAdapter;
import com.yd.ydbaihezhongzhi.adapter.BsDiquAdapter;
import com.yd.ydbaihezhongzhi.adapter.BusinessCatAdapter;
import com.yd.ydbaihezhongzhi.beans.AreaBean;
import com.yd.ydbaihezhongzhi.beans.DiQuBean;
import com.yd.ydbaihezhongzhi.beans.LifeCatBean;
import com.yd.ydbaihezhongzhi.beans.LifeCatDetailBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateInformationActivity extends BaseActivity implements View.OnClickListener {
	private UpdateInformationActivity mActivity;
	private BsAreaAdapter areaAdapter;
	private BusinessCatAdapter bcatAdapter;
	private BsCatRightAdapter bsCatAdapter;
	private PopupWindow popupWindow;
	private PopupWindow areaPopWindow;
	private TextView backBtn,map;
	private EditText et_cname,et_truename,et_telno,et_address,et_postno,et_content,et_email;
	private TextView tv_cat,tv_area,tv_class;
	private Button submitBtn;
	/**
	 * 分类的布局
	 */
	private View popView;
	/**
	 * Reused while parsing the code-34 reply; afterwards it holds the last first-level category
	 * parsed.
	 */
	private LifeCatBean bean;
	private ListView lv_prov, lv_diqu;// 省份和地区
	private ListView lv_sort;// 菜单分类
	private ListView lv_rtsort;// 二级菜单分类
	private List<AreaBean> listare;
	/**
	 * Districts per province, index-aligned with listare: the code-19 parser appends one list,
	 * possibly empty, for every province it adds, so BsDiquAdapter can be given listdq together
	 * with a province's position.
	 */
	private List<List<DiQuBean>> listdq;
	/**
	 * Subcategory list being built for the current first-level item in the code-34 parser; each
	 * finished list is shared by listdel and that item's LifeCatBean.
	 */
	private ArrayList<LifeCatDetailBean> catList;
	/**
	 * Subcategories of the last clicked first-level item that has any; MySubItemClickListener
	 * indexes into it, so it stays null until such a click.
	 */
	private ArrayList<LifeCatDetailBean> Cat;
	private List<LifeCatBean> listcat;
	/**
	 * Titles of the chosen subcategory and its first-level category, joined as "first-second" for
	 * tv_cat.
	 */
	private String sdtitle = "", catTile = "";
	/**
	 * Set in the same branch as Cat, so it always names the first-level item whose subcategories
	 * Cat holds.
	 */
	private int catPosition;// 当前选中的一级分类
	/**
	 * Subcategory lists index-aligned with listcat: every parsed first-level item adds one entry,
	 * empty when it has no "catalog" array, so BsCatRightAdapter can pick the right column by
	 * position.
	 */
	private List<List<LifeCatDetailBean>> listdel;
	/**
	 * District list and province name of the last clicked province that has districts;
	 * DiquItemClickListener builds "province-district" from them.
	 */
	private ArrayList<DiQuBean> region;
	private String prov;
	/**
	 * Map value sent with the update: it starts as the text of tv_map and is replaced by the "map"
	 * extra returned from BmapActivity.
	 */
	private String lmap;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity=this;
		listcat=new ArrayList<LifeCatBean>();
		listdel=new ArrayList<List<LifeCatDetailBean>>();
		listare=new ArrayList<AreaBean>();
		listdq=new ArrayList<List<DiQuBean>>();
		// The last argument of each request matches the case in myHandleMessage that parses its
		// reply, 34 for categories and 19 for regions; until those replies arrive, the lists
		// created above stay empty.
		HttpInterface.getShengHuoCat(mActivity, mHandler, 1, 34, "");
		HttpInterface.getRegion(mActivity, mHandler, 1, 19);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			// Back opens BusinessCenterActivity without finishing this activity, unlike the
			// successful-submit path in myHandleMessage.
			Intent intent=new Intent(mActivity, BusinessCenterActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		case R.id.submit_update:
			String name=et_cname.getText().toString().trim();
			String truename=et_truename.getText().toString().trim();
			String telno=et_telno.getText().toString().trim();
			String address=et_address.getText().toString().trim();
			String email=et_email.getText().toString().trim();
			String postno=et_postno.getText().toString().trim();
			// Checks run in a fixed order and stop at the first failure, each with its own toast:
			// name, real name, mobile number, address, email, postcode. For example, a form whose
			// only problem is the email shows just the email message, and the postcode is never
			// checked.
			if (name!=null&&name.length()>0) {
				if (truename!=null&&truename.length()>0) {
					if (MyUtil.isMobileNO(telno)) {
						if (address!=null&&address.length()>0) {
							if (MyUtil.isEmail(email)) {
								if (MyUtil.isPostno(postno)) {
									// The description is optional and sent untrimmed; category and
									// area are taken from YidongApplication.App rather than from
									// the text views, and the reply comes back under code 46.
									String content=et_content.getText().toString();
									HttpInterface.UpdateInfo(mActivity, mHandler, 0, 46, YidongApplication.App.getUid(), name, truename, telno, email, address, postno, YidongApplication.App.getCatid_N(), YidongApplication.App.getBsprov(), lmap, content);
								}else {
									Toast.makeText(mActivity, "请设置正确的邮编!", Toast.LENGTH_LONG).show();
								}
							}else {
								Toast.makeText(mActivity, "请设置正确的邮箱!", Toast.LENGTH_LONG).show();
							}
						}else {
							makeToast("请输入地址!");
						}
					} else {
						Toast.makeText(mActivity, "请设置正确的手机号码!", Toast.LENGTH_LONG).show();
					} 
				}else {
					makeToast("请输入真实姓名!");
				}
			}else {
				makeToast("请输入商家名称!");
			}
			break;
		case R.id.bs_sort:
			initPopuWindow();
			break;
		case R.id.bs_area:
			initAreaPopWindow();
			break;
		case R.id.bs_map:
			Intent mintent=new Intent(mActivity, BmapActivity.class);
			// Request code 1; onActivityResult ignores it and checks only the result code and the
			// "map" extra.
			startActivityForResult(mintent, 1);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			break;
		default:
			break;
		}

	}
	
	/**
	 * 地区选择弹窗（左省份右地区）
	 */
	public void initAreaPopWindow() {
		// The popup and its views are built once and reused; later calls only show it again and
		// reattach the listeners.
		if (areaPopWindow == null) {
			popView=LayoutInflater.from(this).inflate(R.layout.bs_area, null);
			lv_prov = (ListView) popView.findViewById(R.id.lv_prov);
			lv_diqu = (ListView) popView.findViewById(R.id.lv_diqu);
			tv_class=(TextView) popView.findViewById(R.id.tv_class);
			tv_class.setText("选择地区");
			areaAdapter = new BsAreaAdapter(mActivity, listare);
			lv_prov.setAdapter(areaAdapter);
			lv_prov.setCacheColorHint(Color.TRANSPARENT);
			lv_diqu.setCacheColorHint(Color.TRANSPARENT);
			lv_diqu.setDivider(null);
			lv_prov.setFocusableInTouchMode(true); // 以便接收按键事件
			lv_prov.setFocusable(true);
			areaPopWindow = new PopupWindow(popView, LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
		}

		// A background drawable together with outside touch and focus lets a tap outside the popup
		// or Back close it; the window is dimmed to 0.4 alpha while it shows, and the dismiss
		// listener restores 1.0.
		ColorDrawable cd = new ColorDrawable(0x000000);
		areaPopWindow.setBackgroundDrawable(cd);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);
		areaPopWindow.setOutsideTouchable(true);
		areaPopWindow.setFocusable(true);
		areaPopWindow.showAtLocation(mActivity.getWindow().getDecorView(),
				Gravity.CENTER, 5, 15);
		areaPopWindow.update();
		areaPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			// popui退出时候监听
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = mActivity.getWindow()
						.getAttributes();
				lp.alpha = 1.0f;
				mActivity.getWindow().setAttributes(lp);
			}
		});
		// New listeners are attached on every show; the district listener closes areaPopWindow
		// once a district is picked.
		lv_prov.setOnItemClickListener(new AreaItemClickListener());
		lv_diqu.setOnItemClickListener(new DiquItemClickListener(areaPopWindow));
	}
	
	/**
	 * 分类设置
	 */
	public void initPopuWindow() {

		// Built once like the area popup; later calls only show it again.
		if (popupWindow == null) {
			popView = LayoutInflater.from(this).inflate(R.layout.sort_list, null);
			lv_sort = (ListView) popView.findViewById(R.id.lv_sort);
			lv_rtsort = (ListView) popView.findViewById(R.id.lv_rtsort);
			tv_class = (TextView) popView.findViewById(R.id.tv_class);
			bcatAdapter = new BusinessCatAdapter(mActivity,listcat);
			lv_sort.setAdapter(bcatAdapter);
			lv_sort.setCacheColorHint(Color.TRANSPARENT);
			lv_rtsort.setCacheColorHint(Color.TRANSPARENT);
			lv_rtsort.setDivider(null);
			lv_sort.setFocusableInTouchMode(true); // 以便接收按键事件
			lv_sort.setFocusable(true);

			popupWindow = new PopupWindow(popView, LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
		}

		// Same dimming and dismissal setup as the area popup.
		ColorDrawable cd = new ColorDrawable(0x000000);
		popupWindow.setBackgroundDrawable(cd);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(mActivity.getWindow().getDecorView(),
				Gravity.CENTER, 5, 15);
		popupWindow.update();
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			// popui退出时候监听
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = mActivity.getWindow()
						.getAttributes();
				lp.alpha = 1.0f;
				mActivity.getWindow().setAttributes(lp);
			}
		});
		lv_sort.setOnItemClickListener(onItemClickListener);
		lv_rtsort.setOnItemClickListener(new MySubItemClickListener(popupWindow));
	}
	
	/**
	 * Highlights the clicked first-level row. If the item has subcategories, it fills the right
	 * list from the matching listdel entry and records Cat, catPosition and the title for the
	 * second click; if not, it stores the first-level id alone as the category and leaves the
	 * popup open with a toast.
	 */
	private OnItemClickListener onItemClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			bcatAdapter.setSelectedPosition(position);
			bcatAdapter.notifyDataSetInvalidated();
			if (listcat.get(position).getCatBean().size() > 0) {
				bsCatAdapter = new BsCatRightAdapter(listdel,mActivity,position);
				bsCatAdapter.notifyDataSetChanged();
				lv_rtsort.setAdapter(bsCatAdapter);
				Cat = (ArrayList<LifeCatDetailBean>) listcat.get(position).getCatBean();
				catPosition = position;
				tv_class.setText(listcat.get(position).getTitle());
				catTile = listcat.get(position).getTitle();
			} else {
				tv_class.setText(listcat.get(position).getTitle());// 点击一级分类
				YidongApplication.App.setCatid_N(listcat.get(position).getId_N());
				Toast.makeText(mActivity,"此一级分类下暂无二级分类,请选择其它分类!", Toast.LENGTH_SHORT).show();
			}
		}
	};
	
	/**
	 * Completes a category pick. It needs a first-level item with subcategories to have been
	 * clicked first, since Cat and catPosition come from that click. For first-level id 3 and
	 * subcategory id 12, the stored category becomes "3-12" and tv_cat shows
	 * "firstTitle-subTitle".
	 */
	class MySubItemClickListener implements OnItemClickListener {

		PopupWindow pop;

		public MySubItemClickListener(PopupWindow pop) {
			this.pop = pop;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
			sdtitle = Cat.get(position).getTitle();
			YidongApplication.App.setSdid_N(Cat.get(position).getId_N());
			
			YidongApplication.App.setCatid_N(listcat.get(catPosition).getId_N()+"-"+Cat.get(position).getId_N());
			tv_cat.setText(catTile+"-"+sdtitle);
			popupWindow.dismiss();
		}
	}
	
	/**
	 * Re-creates the province adapter on each click to show the new selection. A province with
	 * districts fills the right list from the matching listdq entry and records prov and region
	 * for the district click; a province without districts leaves the popup open with a toast.
	 */
	class AreaItemClickListener implements OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			areaAdapter = new BsAreaAdapter(mActivity, listare);
			lv_prov.setAdapter(areaAdapter);
			areaAdapter.setSelectedPosition(position);
			areaAdapter.notifyDataSetInvalidated();
			if (listare.get(position).getRegions().size()>0) {
				BsDiquAdapter diquAdapter=new BsDiquAdapter(listdq, mActivity, position);
				lv_diqu.setAdapter(diquAdapter);
				prov=listare.get(position).getProv();
				region=(ArrayList<DiQuBean>) listare.get(position).getRegions();
				tv_class.setText(listare.get(position).getProv());
			}else {
				tv_class.setText(listare.get(position).getProv());
				YidongApplication.App.setBsprov(prov);
				Toast.makeText(mActivity, "此区域下暂没有添加地区数据，请选择其它的区域!", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * Completes an area pick: it stores the district alone in Bsdiqu and "province-district" in
	 * Bsprov and tv_area. It reads prov and region, so a province with districts must have been
	 * clicked first.
	 */
	class DiquItemClickListener implements  OnItemClickListener {
		PopupWindow pop;

		public DiquItemClickListener(PopupWindow pop) {
			this.pop = pop;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			String diqu=region.get(position).getDiqu();
			YidongApplication.App.setBsdiqu(diqu);
			YidongApplication.App.setBsprov(prov+"-"+diqu);
			tv_area.setText(prov+"-"+diqu);
			areaPopWindow.dismiss();
		}
	}

	@Override
	protected void initUI() {
		// Looks up the form views and fills each one from the stored profile only where the stored
		// value is non-null; the postcode must also be non-empty.
		et_cname=(EditText) findViewById(R.id.et_cname);
		et_truename=(EditText) findViewById(R.id.et_truename);
		et_telno=(EditText) findViewById(R.id.et_telno);
		et_email=(EditText) findViewById(R.id.et_email);
		et_address=(EditText) findViewById(R.id.et_address);
		et_postno=(EditText) findViewById(R.id.et_postno);
		et_content=(EditText) findViewById(R.id.et_content);
		tv_cat=(TextView) findViewById(R.id.tv_cat);
		tv_area=(TextView) findViewById(R.id.tv_area);
		map=(TextView) findViewById(R.id.tv_map);
		lmap=map.getText().toString().trim();
		((TextView) findViewById(R.id.head_title)).setText("修改资料");
		submitBtn=(Button) findViewById(R.id.submit_update);
		backBtn=(TextView) findViewById(R.id.back);
		RelativeLayout bs_area=(RelativeLayout) findViewById(R.id.bs_area);
		RelativeLayout bs_sort=(RelativeLayout) findViewById(R.id.bs_sort);
		RelativeLayout layout=(RelativeLayout) findViewById(R.id.bs_map);
		submitBtn.setBackgroundColor(Color.parseColor(YidongApplication.App.getColor()));
		if (YidongApplication.App.getBsBean().getCname()!=null) {
			et_cname.setText(YidongApplication.App.getBsBean().getCname());
		}
		if (YidongApplication.App.getTruename()!=null) {
			et_truename.setText(YidongApplication.App.getTruename());
		}
		if (YidongApplication.App.getBsBean().getTelno()!=null) {
			et_telno.setText(YidongApplication.App.getBsBean().getTelno());
		}
		if (YidongApplication.App.getBsBean().getEmail()!=null) {
			et_email.setText(YidongApplication.App.getBsBean().getEmail());
		}
		if (YidongApplication.App.getBsBean().getAddress()!=null) {
			et_address.setText(YidongApplication.App.getBsBean().getAddress());
		}
		if (YidongApplication.App.getBsBean().getPostno()!=null&&YidongApplication.App.getBsBean().getPostno().length()>0) {
			et_postno.setText(YidongApplication.App.getBsBean().getPostno());
		}
		// Seeding Bsprov and Catid_N from the stored profile means a submit made without opening
		// either popup resends the current area and category.
		if (YidongApplication.App.bsBean.getRegion()!=null) {
			tv_area.setText(YidongApplication.App.getBsBean().getRegion());
			YidongApplication.App.setBsprov(YidongApplication.App.getBsBean().getRegion());
		}
		if (YidongApplication.App.bsBean.getContent()!=null) {
			et_content.setText(YidongApplication.App.getBsBean().getContent());
		}
		if (YidongApplication.App.bsBean.getCatname()!=null) {
			tv_cat.setText(YidongApplication.App.getBsBean().getCatname());
			YidongApplication.App.setCatid_N(YidongApplication.App.getBsBean().getCat());
		}
		submitBtn.setOnClickListener(this);
		backBtn.setOnClickListener(this);
		bs_area.setOnClickListener(this);
		bs_sort.setOnClickListener(this);
		layout.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or data-less return from BmapActivity keeps the previous map value.
		if (resultCode == RESULT_OK && data != null) {
			lmap = data.getStringExtra("map");
			map.setText(lmap);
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
		return R.layout.updata_info;
	}

	@Override
	protected void myHandleMessage(android.os.Message msg) {
		super.myHandleMessage(msg);
		// Every reply carries its body as the "msg" string of the message bundle; an empty body
		// skips parsing and closes the progress indicator.
		Bundle bundle = msg.getData();
		String content = bundle.getString("msg");
		if (content.equals("")) {
			makeToast(content);
			closeProgress();
		}else {
			switch (msg.what) {
			case 19:
				try {
					// Each element becomes an AreaBean, and its "region" array of district names
					// is turned into DiQuBean objects that go both into that bean's regions and
					// into a new listdq entry. Because getString("prov") throws when the name is
					// missing, such an entry ends the loop with the error toast while earlier
					// provinces are kept.
					JSONArray array=new JSONArray(content);
					if (array.length()>0) {
						for (int i = 0; i < array.length(); i++) {
							JSONObject json=array.getJSONObject(i);
							JsonObjectParse parse=new JsonObjectParse(json.toString(), AreaBean.class);
							AreaBean bean=(AreaBean) parse.getObj();
							json.getString("prov");
							listare.add(bean);
							if (json.has("region")) {
								JSONArray catArray = json.optJSONArray("region");
								String[] sr = new String[catArray.length()];
								ArrayList<DiQuBean> dq = new ArrayList<DiQuBean>();
								for (int j = 0; j < catArray.length(); j++) {
									sr[j] = (String) catArray.get(j);
								}
								for (int j = 0; j < sr.length; j++) {
									DiQuBean diqu = new DiQuBean();
									diqu.setDiqu(sr[j]);
									dq.add(diqu);
									bean.getRegions().add(diqu);
								}
								listdq.add(dq);
							} else {
								// An empty list keeps listdq aligned with listare for provinces
								// without districts.
								listdq.add(new ArrayList<DiQuBean>());
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
					makeToast("地区数据出错了!");				}
				break;
			case 34:
				try {
					// A parse error here is only logged; categories parsed before it stay in
					// listcat and listdel.
					JSONArray jsonArray = new JSONArray(content);
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						JsonObjectParse mylifectparse = new JsonObjectParse(
								json.toString(), LifeCatBean.class);
						bean = (LifeCatBean) mylifectparse.getObj();
						if (json.has("catalog")) {
							JSONArray itemArray = json.getJSONArray("catalog");
							catList = new ArrayList<LifeCatDetailBean>();
							List<String> mylist = new ArrayList<String>();
							for (int j = 0; j < itemArray.length(); j++) {
								JSONObject itemJson = itemArray.getJSONObject(j);
								JsonObjectParse itemParse = new JsonObjectParse(itemJson.toString(), LifeCatDetailBean.class);
								String tlist = itemJson.getString("title");
								mylist.add(tlist);
								LifeCatDetailBean itemBean = (LifeCatDetailBean) itemParse.getObj();
								catList.add(itemBean);
							}
							// The same list object goes into listdel and into the bean, so both
							// always hold the same subcategories.
							listdel.add(catList);
							bean.setCatBean(catList);
						} else {
							// Keeps listdel aligned with listcat when an item has no "catalog".
							listdel.add(new ArrayList<LifeCatDetailBean>());
						}
						listcat.add(bean);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 46:
				try {
					JSONObject oj=new JSONObject(content);
					String state=oj.getString("State");
					String message=oj.getString("Message");
					// Both State "0" and Message "OK" are required; any other pair shows the
					// failure toast and leaves the form open for another try.
					if ("0".equals(state)&&"OK".equals(message)) {
						Toast.makeText(mActivity, "修改资料成功!", Toast.LENGTH_LONG).show();
						// The stored profile is updated from the trimmed form fields, the area
						// text and the current App category id before moving to
						// BusinessCenterActivity and finishing.
						YidongApplication.App.getBsBean().setCname(et_cname.getText().toString().trim());
						YidongApplication.App.getBsBean().setAddress(et_address.getText().toString().trim());
						YidongApplication.App.getBsBean().setTelno(et_telno.getText().toString().trim());
						YidongApplication.App.getBsBean().setEmail(et_email.getText().toString().trim());
						YidongApplication.App.getBsBean().setPostno(et_postno.getText().toString().trim());
						YidongApplication.App.getBsBean().setRegion(tv_area.getText().toString());
						YidongApplication.App.getBsBean().setCat(YidongApplication.App.getCatid_N());
						YidongApplication.App.getBsBean().setContent(et_content.getText().toString().trim());
						Intent intent=new Intent(mActivity, BusinessCenterActivity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						finish();
					}else {
						Toast.makeText(mActivity, "修改资料失败!", Toast.LENGTH_LONG).show();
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
}
