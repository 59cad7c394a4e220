/*
 * Shows one circle topic. The title, time, author and up to four pictures come from the
 * GroupListBean in the launching intent. The body text and replies are requested through
 * HttpInterface.getGroups and filled in when the response reaches myHandleMessage. Parsed replies
 * go into CircleDetailAdapter's static mDatas list, which backs the list view. Clicks on reply and
 * tv_shoucang first check for a signed-in user, handing off to LoginActivity if there is none.
 * Replying then opens ReviewCircleActivity with the loaded detail's author name and id, and both
 * hand-offs finish this screen.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.adapter.CircleDetailAdapter;
import com.yd.ydbaihezhongzhi.beans.CDetail;
import com.yd.ydbaihezhongzhi.beans.CLists;
import com.yd.ydbaihezhongzhi.beans.CircleDetailBean;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.GroupListBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CircleDetailActivity extends BaseActivity implements View.OnClickListener{
	private CircleDetailActivity mActivity;
	private TextView back;
	private TextView reply,tv_title,tv_time,tv_name,tv_shoucang,tv_reply_number,tv_content;
	private GroupListBean gBean;
	private ListView listview;
	private LinearLayout ll_imgs,ll_reply,ImgLL;
	/**
	 * uid stays the empty string when no user is signed in, and is sent that way in the request.
	 */
	private String eventid,uid="";
	private CustomerNavigationBean currentNavigaiton;
	private CircleDetailAdapter mAdapter;
	private ImageView img1,img2,img3,img4;
	/**
	 * Null until the first response is parsed; the reply click checks it before reading the
	 * detail.
	 */
	private CircleDetailBean bean;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Views used from here on must already be bound by initUI once super.onCreate returns, or
		// the setText calls below would fail.
		super.onCreate(savedInstanceState);
		mActivity=this;
		gBean=(GroupListBean) getIntent().getExtras().getSerializable("gBean");
		currentNavigaiton=(CustomerNavigationBean) getIntent().getExtras().getSerializable("data");
		// Without a navigation extra the request is sent with the literal "noeventid" as its event
		// id.
		if (currentNavigaiton==null) {
			eventid="noeventid";
		}else {
			eventid=currentNavigaiton.getId_N();
		}
		tv_title.setText(gBean.getTitle());
		tv_time.setText(gBean.getCreatedate());
		tv_name.setText(gBean.getUsername());
		// Only a signed-in user gets a real uid and the changed reply label.
		if (YidongApplication.App.getCurrentBean()!= null) {
			uid = YidongApplication.App.getCurrentBean().getUid();
			reply.setText("立即回复话题");
		}
		// When the access_id string resource equals this fixed value, a fixed event id is sent in
		// place of the navigation bean's id.
		if (getResources().getString(R.string.access_id).equals("40932334")) {
			HttpInterface.getGroups(mActivity, mHandler, 1, 1,uid, "43007", "",gBean.getId());
		} else {
			HttpInterface.getGroups(mActivity, mHandler, 1, 1,uid, eventid, "",gBean.getId());
		}
		// Each picture row is hidden only when both of its pictures are empty. For example,
		// picture1 "a.jpg" with picture2 "" keeps ll_imgs visible, and only img1 is loaded below.
		if (gBean.getPicture1().length()==0&&gBean.getPicture2().length()==0) {
			ll_imgs.setVisibility(View.GONE);
		}
		if (gBean.getPicture3().length()==0&&gBean.getPicture4().length()==0) {
			ImgLL.setVisibility(View.GONE);
		}
		if (gBean.getPicture1().length()>0) {
			YidongApplication.ImageLoader.setBackground(gBean.getPicture1(), img1);
		}
		if (gBean.getPicture2().length()>0) {
			YidongApplication.ImageLoader.setBackground(gBean.getPicture2(), img2);
		}
		if (gBean.getPicture3().length()>0) {
			YidongApplication.ImageLoader.setBackground(gBean.getPicture3(), img3);
		}
		if (gBean.getPicture4().length()>0) {
			YidongApplication.ImageLoader.setBackground(gBean.getPicture4(), img4);
		}
		// The adapter reads its rows from the static CircleDetailAdapter.mDatas, which
		// myHandleMessage fills.
		mAdapter=new CircleDetailAdapter(mActivity,gBean,currentNavigaiton);
		listview.setAdapter(mAdapter);
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		if (content.length() == 0) {
			makeToast("数据位空");
		} else {
			switch (msg.what) {
			case 1:
				try {
					// The shared static list is emptied before parsing, so a repeated response
					// replaces earlier replies instead of appending to them.
					CircleDetailAdapter.mDatas.clear();
					bean=new CircleDetailBean();
					JSONObject json = new JSONObject(content);
					// "detail" becomes one CDetail, and each element of "lists" becomes one CLists
					// in the same order.
					if (json.has("detail")) {
						JSONObject jsonObj = (JSONObject) json.get("detail");
						JsonObjectParse parse = new JsonObjectParse(jsonObj.toString(), CDetail.class);
						CDetail cdtBean = (CDetail) parse.getObj();
						bean.setDetail(cdtBean);
					}
					if (json.has("lists")) {
						JSONArray array = (JSONArray) json.get("lists");
						for (int i = 0; i < array.length(); i++) {
							JSONObject jsonObj = (JSONObject) array.get(i);
							JsonObjectParse parse = new JsonObjectParse(jsonObj.toString(), CLists.class);
							CLists clBean =  (CLists) parse.getObj();
							bean.getLists().add(clBean);
						}
					}
					tv_content.setText(bean.getDetail().getContent());
					// The count comes from the parsed list size; three replies give "共有3条回帖". With
					// no replies the whole reply section is hidden.
					if (bean.getLists().size()>0) {
						tv_reply_number.setText("共有"+bean.getLists().size()+"条回帖");
						CircleDetailAdapter.mDatas.addAll(bean.getLists());
						mAdapter.notifyDataSetChanged();
					}else {
						ll_reply.setVisibility(View.GONE);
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
	protected void initUI() {
		back=(TextView) findViewById(R.id.back);
		tv_title=(TextView) findViewById(R.id.tv_title);
		tv_time=(TextView) findViewById(R.id.tv_time);
		tv_name=(TextView) findViewById(R.id.tv_name);
		tv_shoucang=(TextView) findViewById(R.id.tv_shoucang);
		tv_content=(TextView) findViewById(R.id.tv_content);
		ll_imgs=(LinearLayout) findViewById(R.id.ll_imgs);
		ImgLL=(LinearLayout) findViewById(R.id.ll_img);
		img1=(ImageView) findViewById(R.id.img1);
		img2=(ImageView) findViewById(R.id.img2);
		img3=(ImageView) findViewById(R.id.img3);
		img4=(ImageView) findViewById(R.id.img4);
		reply=(TextView) findViewById(R.id.reply);
		tv_reply_number=(TextView) findViewById(R.id.tv_reply_number);
		listview=(ListView) findViewById(R.id.listview);
		ll_reply=(LinearLayout) findViewById(R.id.ll_reply);
		
		tv_shoucang.setOnClickListener(this);
		back.setOnClickListener(this);
		reply.setOnClickListener(this);
	}

	@Override
	protected int getTitleType(){
		return 1;
	}

	@Override
	protected int getTitleLayout() {
		return 0;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_circledetail;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;
		case R.id.tv_shoucang:
			isLogin();
			break;
		case R.id.reply:
			// Replying needs a signed-in user and a parsed detail; a signed-in click before the
			// response arrives does nothing.
			if (isLogin() && bean != null && bean.getDetail() != null) {
				Intent intent=new Intent(mActivity,ReviewCircleActivity.class);
				Bundle b=new Bundle();
				b.putSerializable("gBean", gBean);
				b.putSerializable("cBean", currentNavigaiton);
				intent.putExtras(b);
				intent.putExtra("name", bean.getDetail().getUsername());
				intent.putExtra("id", bean.getDetail().getId());
				startActivity(intent);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				finish();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Returns true when a user is signed in. Otherwise it opens LoginActivity, finishes this
	 * screen and returns false.
	 */
	private boolean isLogin(){
		boolean isLogin=true;
		if (YidongApplication.App.getCurrentBean() == null) {
			Intent intent = new Intent(mActivity, LoginActivity.class);
			Bundle b=new Bundle();
			// The same extras this screen reads are passed along, with the navigation bean under
			// "cBean".
			b.putSerializable("gBean", gBean);
			b.putSerializable("cBean", currentNavigaiton);
			intent.putExtras(b);
			// The class name of this screen is sent under "login_success_activity" alongside the
			// extras.
			intent.putExtra("login_success_activity", CircleDetailActivity.class.getName());
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			finish();
			isLogin=false;
		}
		return isLogin;
	}

}
