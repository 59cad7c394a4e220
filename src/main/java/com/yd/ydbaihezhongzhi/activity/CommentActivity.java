/*
 * Shows a paged list of comments for one item and lets a logged-in user post a new comment on it.
 * The item id (infoid) and the navigation entry come from the launching intent. Each comment list
 * request goes through mAdapter.getCommentList with mHandler, and replies arrive in
 * myHandleMessage. There, what 1 appends parsed comments to the adapter's mDatas and what 15 ends
 * a comment post. currentPage, currentNavigaiton and infoid are shared by the first load, both
 * pull-to-refresh listeners and the send button, so initUI must set currentNavigaiton before any
 * request.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.adapter.CommentAdapter;
import com.yd.ydbaihezhongzhi.beans.CommentBean;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.LifeReviewDetail;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.widget.CopyfPullToRefreshView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentActivity extends BaseActivity implements
		View.OnClickListener,
		CopyfPullToRefreshView.OnHeaderRefreshListener,
		CopyfPullToRefreshView.OnFooterRefreshListener{
	@Override
	protected int getLayoutId() {
		return 0;
	}

	TextView backBtn;
	EditText inputEdit;
	Button sendBtn;
	GridView gd;
	ListView mListView;
	TextView headTitleTv;
	CommentAdapter mAdapter;
	String titleName;
	private CommentActivity mActivity;
	/**
	 * Page number sent with every list request: a footer pull increments it and a header pull
	 * resets it to 1.
	 */
	int currentPage=1;
	private LifeReviewDetail bean;
	ArrayList<CustomerNavigationBean> navigationDatas=new ArrayList<>();
	/**
	 * Its getId_N() is sent as a request argument for every list load and as infoid_N when
	 * posting.
	 */
	CustomerNavigationBean currentNavigaiton;
	/**
	 * Passed as the last getCommentList argument; nothing shown here changes it from the empty
	 * string.
	 */
	String id="";
	CopyfPullToRefreshView mainPullToRefreshView;
	LinearLayout horizontalLay;
	/**
	 * Id of the item whose comments are listed and posted to, read from the "infoid" intent extra.
	 */
	String infoid;
	@Override
	protected int getTitleType() {
		return 0;
	}

	@Override
	protected int getTitleLayout() {
		return 0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		infoid = getIntent().getStringExtra("infoid");
		mAdapter=new CommentAdapter(this);
		mListView.setAdapter(mAdapter);
		showProgress();
		// Requests the first page of 10 comments; the reply is handled in myHandleMessage.
		mAdapter.getCommentList(mHandler, YidongApplication.App.getUid(), currentNavigaiton.getId_N(), infoid, currentPage, 10, id);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.send:
			// Trimming makes whitespace-only input count as empty, so it gets the prompt toast
			// instead of being posted.
			String content = inputEdit.getText().toString().trim();
			if (content != null && content.length() > 0) {
				// A non-null current bean is treated as logged in, and its getTruename supplies
				// the author name.
				if (YidongApplication.App.getCurrentBean() != null) {
					showProgress();
					infoid_N = currentNavigaiton.getId_N();
					bid_N = infoid;
					userName = YidongApplication.App.getCurrentBean().getTruename();
					// Score and tid values are the empty strings declared at the bottom; the
					// request code 15 matches the handler case that closes the progress dialog.
					HttpInterface.postComment(mActivity, mHandler, 0, 15, infoid_N,
							 userName, content, score1, score2, score3, score4, tid_N, bid_N);

				} else {
					makeToast(getString(R.string.store_need_login_label));
					// When not logged in, the navigation list, bean and title are forwarded to
					// LoginActivity, NewsCommentActivity is named as the screen to open after
					// login, and this screen finishes.
					Intent intent = new Intent(mActivity, LoginActivity.class);
					Bundle b = new Bundle();
					b.putSerializable("data", navigationDatas);
					b.putSerializable("newsList", bean);
					intent.putExtras(b);

					intent.putExtra("name", titleName);
					intent.putExtra("login_success_activity",
							NewsCommentActivity.class.getName());
					startActivity(intent);
					overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
					finish();
				}

			} else {
				makeToast("请输入要评论的内容!");
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void initUI() {
		mainPullToRefreshView = (CopyfPullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		mainPullToRefreshView.setOnFooterRefreshListener(this);
		mainPullToRefreshView.setOnHeaderRefreshListener(this);
		mListView=(ListView) findViewById(R.id.listview);
		titleName = getIntent().getExtras().getString("name");
		bean = (LifeReviewDetail) getIntent().getSerializableExtra("bean");
		navigationDatas = (ArrayList<CustomerNavigationBean>) getIntent()
		.getSerializableExtra("data");
// If no current entry is passed, the first navigation entry is chosen and marked clicked, so the
// "data" extra must then be a non-empty list.
currentNavigaiton=(CustomerNavigationBean)getIntent().getSerializableExtra("currentNavigaiton");
if(currentNavigaiton==null){
currentNavigaiton=navigationDatas.get(0);
navigationDatas.get(0).setClicked(true);
}
		gd=(GridView)findViewById(R.id.gd);
		headTitleTv=(TextView)findViewById(R.id.head_title);
		headTitleTv.setText(titleName);
		backBtn = (TextView)findViewById(R.id.back);
		// This second setText replaces the title set just above, so the header shows this fixed
		// label.
		headTitleTv.setText("点评信息");
		inputEdit = (EditText)findViewById(R.id.input);
		sendBtn =(Button)findViewById(R.id.send);
		sendBtn.setOnClickListener(this);
		backBtn.setOnClickListener(this);
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		// Empty reply: stops the progress dialog and both refresh indicators so none stay
		// spinning.
		if(content.equals("")){
			makeToast(content);
			closeProgress();
			mainPullToRefreshView.onHeaderRefreshComplete();
			mainPullToRefreshView.onFooterRefreshComplete();
		}else{
			switch (msg.what) {
			
			case 1:
				
				try {
					// Each array element becomes one bean appended to mDatas, so pages accumulate;
					// after pages 1 and 2, the list holds up to 20 items.
					JSONArray array=new JSONArray(content);
					if(array.length()>0) {
						for(int i=0;i<array.length();i++) {
							JSONObject obj=array.getJSONObject(i);
							JsonObjectParse parse=new JsonObjectParse(obj.toString(), CommentBean.class);
							LifeReviewDetail bean=(LifeReviewDetail)parse.getObj();
							
							mAdapter.mDatas.add(bean);
						}
						mainPullToRefreshView.onHeaderRefreshComplete();
						mainPullToRefreshView.onFooterRefreshComplete();
						mAdapter.notifyDataSetChanged();
					}else {
						makeToast("暂无评论!");
						mainPullToRefreshView.onHeaderRefreshComplete();
						mainPullToRefreshView.onFooterRefreshComplete();
					}
					closeProgress();
				} catch (JSONException e) {
					e.printStackTrace(); 
					makeToast("出错了!");
					closeProgress();
					mainPullToRefreshView.onHeaderRefreshComplete();
					mainPullToRefreshView.onFooterRefreshComplete();
				}
				break;
				
			
			// Reply to postComment: only the dialog is closed and the list is not reloaded.
			case 15:
				closeProgress();
				break;
			default:
					break;
			}
		}
	}
	@Override
	public void onFooterRefresh(CopyfPullToRefreshView view) {
		// Loads the next page and appends it; after two footer pulls currentPage is 3.
		currentPage++;
		mAdapter.getCommentList(mHandler, YidongApplication.App.getUid(), currentNavigaiton.getId_N(), infoid, currentPage, 10, id);
	}

	@Override
	public void onHeaderRefresh(CopyfPullToRefreshView view) {
		// Clearing before reloading page 1 keeps earlier items from appearing twice.
		mAdapter.mDatas.clear();
		mAdapter.notifyDataSetChanged();
		currentPage=1;
		mAdapter.getCommentList(mHandler, YidongApplication.App.getUid(), currentNavigaiton.getId_N(), infoid, currentPage, 10, id);
	}
	/**
	 * Post parameters: infoid_N, bid_N and userName are filled just before each post, while the
	 * scores and tid_N stay empty.
	 */
	String score1 = "";
	String score2 = "";
	String score3 = "";
	String score4 = "";
	String tid_N = "";
	String bid_N = "";
	String infoid_N="";
	String userName = "";
}
