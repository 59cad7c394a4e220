/*
 * Shows one news article with its comments, and lets the user favourite it, share it or post a
 * comment. onCreate either replays a cached detail reply when offline or requests it, and each
 * reply comes back through myHandleMessage keyed by message code: 1 for the article, 24 for
 * comments, 10 for favouriting and 15 for a posted comment. The title, body, picture and time are
 * filled in only while a comment reply (code 24) is handled, so code 1 always starts a comment
 * fetch. An article with a source link loads that page in an embedded WebView instead.
 * currentBean, set under code 1, is read by the later handlers and by the comment click.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.beans.CommentBean;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.NewsDetailBean;
import com.yd.ydbaihezhongzhi.beans.NewsListBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.http.SendMessage;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.ACache;
import com.yd.ydbaihezhongzhi.tools.AsyncImageLoader;
import com.yd.ydbaihezhongzhi.tools.ImageLoader;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Many fields are package-private and read across several callbacks, so they act as shared state
 * between the click handlers, the message handler and the layout builders.
 */
public class NewsDetailActivity extends BaseActivity implements OnClickListener {
    TextView backBtn;
    ImageView favBtn, shareBtn, commentBtn;
    TextView titleTxt, titleSubTxt, timeTxt;
    WebView contentTxt;
    ImageView picImg;
    LinearLayout commentLay, bottomLay;
    Button commentLabel;
    TextView optTxt;
    TextView tv_news_comment;
    EditText contentEdit;
    InputMethodManager imm;
    String navigationTitle;
    NewsListBean newsListBean;
    /**
     * This initial list is replaced in onCreate by the "data" extra, which may be null if the
     * caller did not pass it.
     */
    ArrayList<CustomerNavigationBean> navigationDatas=new ArrayList<CustomerNavigationBean>();
    NewsDetailActivity mActivity;
    CustomerNavigationBean currentNavigaiton;
    /**
     * Which, isClicked and id are not read anywhere in this class.
     */
    int Which = 0;
    private RelativeLayout rl_link;
    private WebView wb_webview;
    private ACache aCache;
    private LinearLayout share_ll;
    private LinearLayout collect_ll;
    private LinearLayout comment_ll;
    /**
     * Holds the URL actually loaded into wb_webview, after the web_app resource override is
     * applied.
     */
    private String zXing_Result;
    private ScrollView scrollView;
    /**
     * Receives the Spanned result of the background HTML parse in startHtmlImg.
     */
    private Spannable sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity=this;
        // The "newsList" extra is required, because its id builds the cache key and the detail
        // request below.
        newsListBean=(NewsListBean)getIntent().getSerializableExtra("newsList");
        navigationTitle=getIntent().getStringExtra("title");
        navigationDatas=(ArrayList<CustomerNavigationBean>)getIntent().getSerializableExtra("data");
        currentNavigaiton=(CustomerNavigationBean)getIntent().getSerializableExtra("currentNavigaiton");
        // Without an explicit current navigation, the first navigation entry is used and marked
        // clicked, so the "data" extra must then be present and non-empty or get(0) throws.
        if(currentNavigaiton==null){
            currentNavigaiton=navigationDatas.get(0);
            navigationDatas.get(0).setClicked(true);
        }
        
        if(navigationTitle!=null&&navigationTitle.length()>0){
            // titleTxt is assigned in initUI, so initUI must already have run by this point or
            // this call throws.
            titleTxt.setText(navigationTitle);
        }
        aCache = ACache.get(mActivity);
        // Details are cached per article under "newsDetail" plus the article id, for example
        // "newsDetail42" for id 42.
        String path=aCache.getAsString("newsDetail"+newsListBean.getId_N());
        // The cache is used only when it holds an entry and there is no network. Online, a fresh
        // request is always made, and its reply overwrites the cache under code 1.
        if(path!=null&&!MyUtil.checkNet(mActivity)){
            String content=aCache.getAsString("newsDetail"+newsListBean.getId_N());
            // The cached JSON is handed on with code 1, the same code the live request uses, so
            // myHandleMessage parses both the same way.
            new SendMessage(mHandler, 1, content);
        }else{
            getNewsDetail();
        }
    }
    @Override
    protected void initUI() {
        picImg=(ImageView)findViewById(R.id.pic);
        picImg.setVisibility(View.GONE);
        contentEdit=(EditText)findViewById(R.id.content_e);
        // The comment box starts unfocusable so it does not grab focus and open the keyboard when
        // the page opens. The touch listener below turns focus on when the user taps it.
        contentEdit.setFocusable(false);
        commentLabel=(Button)findViewById(R.id.comment_label);
        commentLay=(LinearLayout)findViewById(R.id.comment_lay);
        bottomLay=(LinearLayout)findViewById(R.id.bottom);
        optTxt=(TextView)findViewById(R.id.opt);

        rl_link = (RelativeLayout) findViewById (R.id.rl_link);
        wb_webview=(WebView)findViewById(R.id.wb_webview);
        wb_webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // JavaScript is enabled because this view loads the article's source page, while file
        // access stays off.
        wb_webview.getSettings ().setJavaScriptEnabled (true);
        wb_webview.getSettings().setAllowFileAccess(false);
        wb_webview.getSettings().setBuiltInZoomControls(true);
        // A wide viewport together with overview mode scales the loaded page down to the screen
        // width.
        wb_webview.getSettings().setUseWideViewPort(true); //关键点
        wb_webview.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        {
            wb_webview.getSettings().setDomStorageEnabled(true);
        }
        scrollView=(ScrollView)findViewById(R.id.scrollview);
        titleTxt=(TextView)findViewById(R.id.head_title);
        titleSubTxt=(TextView)findViewById(R.id.title_sub);
        contentTxt=(WebView)findViewById(R.id.content);
        timeTxt=(TextView)findViewById(R.id.time);
        backBtn=(TextView)findViewById(R.id.back);
        share_ll=(LinearLayout)findViewById(R.id.share_ll);
        comment_ll=(LinearLayout)findViewById(R.id.comment_ll);
        // Share appears only when the app has share entries, and its click listener is attached
        // only in that case.
        if(YidongApplication.App.getSharelists().size()>0){
            share_ll.setVisibility(View.VISIBLE);
            share_ll.setOnClickListener(this);
        }else{
            share_ll.setVisibility(View.GONE);
        }
        collect_ll=(LinearLayout)findViewById(R.id.collect_ll);
        // Favourite takes precedence in the bottom bar: when favouriting is configured, the
        // comment action is not made visible here; otherwise comment shows only if comment models
        // exist.
        if(YidongApplication.App.getSms().size()>0){
            collect_ll.setVisibility(View.VISIBLE);
            collect_ll.setOnClickListener(this);
        }else{
            collect_ll.setVisibility(View.GONE);
            if(YidongApplication.App.getPinglunlists().size()>0){
                comment_ll.setVisibility(View.VISIBLE);
            }
        }
        // The comment listener is always attached. The click handler itself rejects posting when
        // no comment model exists.
        comment_ll.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        optTxt.setOnClickListener(this);
        // Touching the comment box enables focus and swaps favourite for the comment send action.
        // Returning false lets the EditText still handle the touch for cursor placement and the
        // keyboard.
        contentEdit.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                contentEdit.setFocusable(true);
                contentEdit.setFocusableInTouchMode(true);
                contentEdit.requestFocus();
                if(YidongApplication.App.getSharelists().size()>0){
                    share_ll.setVisibility(View.VISIBLE);
                }
                collect_ll.setVisibility(View.GONE);
                comment_ll.setVisibility(View.VISIBLE);
                return false;
            }
        });
        contentEdit.setOnFocusChangeListener(mOnFocusChangeListener);
        // Touching the article area drops focus from the comment box and restores the bottom bar
        // with the same rules initUI uses. Returning false keeps scrolling working.
        scrollView.setOnTouchListener(new OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                contentEdit.setFocusable(false);
                contentEdit.setFocusableInTouchMode(false);
                contentEdit.clearFocus();
                if(YidongApplication.App.getSharelists().size()>0){
                    share_ll.setVisibility(View.VISIBLE);
                }
                if(YidongApplication.App.getSms().size()>0){
                    collect_ll.setVisibility(View.VISIBLE);
                    comment_ll.setVisibility(View.GONE);
                }else{
                    collect_ll.setVisibility(View.GONE);
                    if(YidongApplication.App.getPinglunlists().size()>0){
                        comment_ll.setVisibility(View.VISIBLE);
                    }else{
                        comment_ll.setVisibility(View.GONE);
                    }
                }
                return false;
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
        return R.layout.activity_newsdetail;
    }
    public void back(View view) {
        finish();
    }
    /**
     * Clears the hint while typing and restores the "please enter a comment" hint when focus is
     * lost.
     */
    private OnFocusChangeListener mOnFocusChangeListener = new OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                contentEdit.setHint("");
            } else {
                contentEdit.setHint("请输入评论");
            }
        }
    };
    /**
     * url, tid_N, bid_N and infoid_N are request parameters filled by the click handler. tid_N is
     * never assigned here, so comment posts send it empty.
     */
    String url="";
    String tid_N="";
    String bid_N="";
    String infoid_N="";
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share_ll:
                // 分享
                YidongApplication.App.setT_id(newsListBean.getId_N());
                Log.w("Share", "分享");
                if (YidongApplication.App.getStyleBean() != null) {
                    HttpInterface.getIndexShare(mActivity);
                }

                break;
            case R.id.collect_ll:
                // 收藏
                url = currentNavigaiton.getTid_N() + "|" + newsListBean.getId_N();
                if (YidongApplication.App.getCurrentBean() != null) {
                    showProgress();
                    // Reply code 10 routes the favourite result to the matching case in
                    // myHandleMessage.
                    HttpInterface.addFav(this, mHandler,
                            0, 10,
                            newsListBean.getTitle(), url);
                } else {
                    // Without a logged-in user, the article and navigation data go to the login
                    // screen together with this class name, so login can return here. This screen
                    // then finishes.
                    makeToast(getString(R.string.store_need_login_label));
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    Bundle b = new Bundle();
                    b.putSerializable("data", navigationDatas);
                    b.putSerializable("newsList", newsListBean);
                    intent.putExtras(b);
                    intent.putExtra("name", navigationTitle);  
                    intent.putExtra("login_success_activity",
                            NewsDetailActivity.class.getName());
                    startActivity(intent);
                    overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                    finish();
                }

                break;
            case R.id.comment_ll:
                //点评
            	if(YidongApplication.App.getPinglunlists().size()>0){
                    String content = contentEdit.getText().toString().trim();
                    if (content != null && content.length() > 0) {
                        // currentBean is set only after the detail reply has been parsed. Until
                        // then infoid_N and bid_N keep their previous values, empty at first.
                        if (currentBean != null) {
                            infoid_N = currentBean.getId_N();
                            bid_N = currentBean.getBid_N();
                        } else {
                            YidongApplication.App.getNewsDetailBean()
                                    .getId_N(); // 文章的id，用户评论信息的id
                        }
                        if (YidongApplication.App.getCurrentBean() != null) {
                            userName= YidongApplication.App.getCurrentBean().getTruename(); // 用户名
                            // A stored real name equal to the literal text "null" is replaced by
                            // the guest label. A missing login also posts as guest.
                            if(userName!=null&&userName.length()>0&&userName.equals("null")){
                                userName="游客";
                            }
                        }else{
                            userName="游客";
                        }
                        showProgress();
                        // 点评
                        HttpInterface.postComment(mActivity, mHandler,
                                0, 15,
                                infoid_N, userName,
                                content, score1, score2, score3, score4,
                                tid_N, bid_N);
                    } else {
                        makeToast("请输入要评论的内容!");
                    }
                }else{
                    Toast.makeText(mActivity, "未添加评论模型,不能评论!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    String userName = "";
    /**
     * Score fields passed to postComment. They stay empty here.
     */
    String score1 = "";
    String score2 = "";
    String score3 = "";
    String score4 = "";
    boolean isClicked = false;
    String id = "";
    int currentPage = 1;

    /**
     * Set when a comment post succeeds, so the next comment list reply shows the success toast and
     * clears the input, then resets it.
     */
    boolean isDianPin = false;
    /**
     * Passed as the comment filter in every comment request. It is never changed from empty here.
     */
    String commentId = "";

    /**
     * Shows progress and requests the article. The fourth argument, 1, is the reply code handled
     * by case 1.
     */
    public void getNewsDetail() {
        showProgress();
        HttpInterface.getNewsDetail(this, this.mHandler, 1, 1,
                YidongApplication.App.getUid(), newsListBean.getBid_N(), newsListBean.getId_N());
    }
    /**
     * The parsed article, shared by the comment, favourite and layout code. It stays null until a
     * code-1 reply parses.
     */
    NewsDetailBean currentBean;
    @Override
    protected void myHandleMessage(Message msg) {
        super.myHandleMessage(msg);
        
        // Each reply carries its payload as the "msg" string in the message data.
        String str = msg.getData().getString("msg");
        // An empty payload only closes the progress indicator and stops, so no case below sees it.
        if (str != null && str.equals("")) {
            makeToast(str);// 错误提示
            closeProgress();
            return;
        }
        switch (msg.what) {
            case 1:
                closeProgress();
                try {
                    // The raw reply is cached before parsing, so a later offline visit replays
                    // exactly this text.
                    aCache.put("newsDetail"+newsListBean.getId_N(), str);
                    JSONObject obj=new JSONObject(str);
                    if(obj!=null&&obj.length()>0){
                        JsonObjectParse jp = new JsonObjectParse(obj.toString(),NewsDetailBean.class);
                        Log.e("objxx",jp.getObj().toString());
                        currentBean=(NewsDetailBean)jp.getObj();
                        String path=aCache.getAsString("newsComments");
                        // The offline comment replay uses the "newsComments" key, which is not per
                        // article, and is sent as code 24 like a live reply.
                        if(path!=null&&!MyUtil.checkNet(mActivity)){
                            String path1=aCache.getAsString("newsComments");
                            new SendMessage(mHandler, 24, path1);
                        }else{
                            HttpInterface.getComments(mActivity, mHandler, 1, 24,
                                    YidongApplication.App.getUid(), currentNavigaiton.getId_N(), currentBean.getId_N(),
                                    currentPage, 10, commentId);
                        }
                        // Inline content without a source link shows the picture and HTML body. A
                        // source link hides them in the next block.
                        if (currentBean.getContent().length() > 0
                                && currentBean.getFromurl().length() <= 0) {
                            picImg.setVisibility(View.VISIBLE);
                            contentTxt.setVisibility(View.VISIBLE);
                        } else {
                            picImg.setVisibility(View.GONE);
                        }
                        if(currentBean.getFromurl().length()>0){
                            contentTxt.setVisibility(View.GONE);
                            rl_link.setVisibility(View.VISIBLE);
                            titleSubTxt.setVisibility(View.GONE);
                            picImg.setVisibility(View.GONE);
                            timeTxt.setVisibility(View.GONE);
                            //加载原网页
                            zXing_Result=currentBean.getFromurl();
                            // If the web_app resource holds anything other than "isnowebapp", that
                            // resource URL is loaded instead of the article's own link.
                            boolean webPath = this.getResources().getString(R.string.web_app).equals("isnowebapp");
                            if(!webPath){
                                zXing_Result = this.getResources().getString(R.string.web_app);
                            }
                            wb_webview.loadUrl(zXing_Result);
                            
                        }else{
                            picImg.setVisibility(View.VISIBLE);
                        }
                        // This request runs whether or not the branch above already fetched
                        // comments, so online two code-24 replies can arrive. Case 24 clears the
                        // list and the views before rebuilding, so rows are not doubled.
                        HttpInterface.getComments(mActivity, mHandler, 1, 24,
                                YidongApplication.App.getUid(), currentNavigaiton.getId_N(), currentBean.getId_N(),
                                currentPage, 10, commentId);
                    }else{
                        // 提示暂无数据
                        makeToast("暂无数据!");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 24:
                closeProgress();
                try {
                    // The comment reply must be a JSON array. Any other shape throws, which also
                    // skips filling in the article fields below.
                    aCache.put("newsComments", str);
                    JSONArray array = new JSONArray(str);
                    if(array.length()>0){
                        // The list and the views are reset only for a non-empty reply. An empty
                        // array hides the comment section instead.
                        commentList.clear();
                        commentLay.removeAllViews();
                        for(int i=0;i<array.length();i++){
                            JSONObject obj=array.getJSONObject(i);
                            JsonObjectParse jp = new JsonObjectParse(obj.toString(), CommentBean.class);
                            CommentBean bean=(CommentBean)jp.getObj();
                            commentList.add(bean);
                        }
                        commentLabel.setVisibility(View.VISIBLE);
                        commentLabel.setText("点评");
                        commentLay.setVisibility(View.VISIBLE);
                        if (isDianPin) {
                            makeToast("评论成功!");
                            contentEdit.setText("");
                            isDianPin = false;
                        }
                        generateDynamicCommentLayout(commentList);
                    }else{
                        commentLabel.setVisibility(View.GONE);
                        commentLay.setVisibility(View.GONE);
                    }
                    // The article header, body, picture and time are filled here rather than in
                    // case 1, so they depend on a comment reply arriving.
                    titleSubTxt.setText(currentBean.getTitle());
                    if(currentBean.getContent()!=null&&currentBean.getContent().length()>0){
                        // A null base URL loads the HTML body as inline data rather than from a
                        // web address.
                        contentTxt.loadDataWithBaseURL(null, currentBean.getContent(), "text/html", "utf-8", null);
                    }
                    if(currentBean.getIspic().equalsIgnoreCase("Y")){
                        //有图片
                        if(currentBean.getImgurl()!=null&&currentBean.getImgurl().length()>0&&currentBean.getImgurl().contains("http://")){
                            ImageLoader.setUSBackground(currentBean.getImgurl(), picImg);
                        }else{
                            picImg.setVisibility(View.GONE);
                        }
                    }else{
                        picImg.setVisibility(View.GONE);
                    }
                    timeTxt.setText(currentBean.getCreatedate_D());
                } catch (JSONException e) {
                    e.printStackTrace();
                    makeToast("出错了!");
                    closeProgress();
                }
                break;
            case 10:
                try {
                    JSONObject obj = new JSONObject(str);
                    String state="";
                    String errmgs="";
                    if(obj.has("State")){
                        state=obj.getString("State");
                    }
                    if(obj.has("Message")){
                        errmgs=obj.getString("Message");
                    }
                    // Success needs State "0" together with Message "OK". State "107" means the
                    // article is already a favourite, and any other reply counts as a failure.
                    if(state.equals("0")&&errmgs.equals("OK")){
                        makeToast("收藏成功!");
                                                
                    }else if(state.equals("107")){
                        makeToast("已经收藏过了哦~");
                        
                    }else{
                        makeToast("收藏失败!");
                    }
                    closeProgress();
                } catch (JSONException e) {
                    e.printStackTrace();
                    makeToast("出错了!");
                    closeProgress();
                }
                break;
            case 15:
                try {
                    JSONObject obj = new JSONObject(str);
                    String state="";
                    String errmgs="";
                    if(obj.has("State")){
                        state=obj.getString("State");
                    }
                    if(obj.has("Message")){
                        errmgs=obj.getString("Message");
                    }
                    // After a successful post, comments are fetched again with a page size of
                    // 1000000000, so one page returns the whole list. isDianPin makes case 24 show
                    // the success toast.
                    if(state.equals("0")&&errmgs.equals("OK")){
                        isDianPin = true;
                        // 重新获取评论列表
                        HttpInterface.getComments(mActivity, mHandler, 1, 24,
                                YidongApplication.App.getUid(), currentBean.getBid_N(), currentBean.getId_N(),
                                currentPage, 1000000000, commentId);
                    }else{
                        makeToast("评论失败!");
                    }
                    closeProgress();
                } catch (JSONException e) {
                    e.printStackTrace();
                    makeToast("出错了!");
                    closeProgress();
                }
                break;
            case 37:
                // Code 37 starts sharing with type 1, the current navigation id and the article
                // id.
                share(1,currentNavigaiton.getId_N(),newsListBean.getId_N());
                break;
            default:
                break;
        }
    }
    /**
     * Parsed comments from the latest non-empty reply. It is cleared and refilled in case 24.
     */
    ArrayList<CommentBean> commentList=new ArrayList<CommentBean>();
    /**
     * 生成动态布局
     */
    public void generateDynamicCommentLayout(ArrayList<CommentBean> list) {
        // Every comment is inflated, but only the first five are added. Index 5 adds a "more" row
        // instead of its own item. With 8 comments that gives 5 rows plus "more", and items 7 and
        // 8 are dropped. Exactly 5 comments show no "more" row.
        for (int i = 0; i < list.size(); i++) {
            // 获取布局Layout
            View itemView = LayoutInflater.from(this).inflate(
                    R.layout.comment_listview_item, null);
            TextView titleTxt=(TextView)itemView.findViewById(R.id.name);
            TextView timeTxt=(TextView)itemView.findViewById(R.id.time);
            TextView contentTxt=(TextView)itemView.findViewById(R.id.content);
            // bean is final so the "more" click can capture it. The click hands over the sixth
            // comment (index 5).
            final CommentBean bean=list.get(i);
            titleTxt.setText(bean.getUsername());
            timeTxt.setText("("+bean.getCreatedate_D()+")");
            contentTxt.setText(bean.getContent());
            int count=list.size();
            if(i<5){
                commentLay.addView(itemView);
            }else if(i==5){
                View moreItemView=LayoutInflater.from(this).inflate(R.layout.more_item, null);
                commentLay.addView(moreItemView);
                moreItemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(mActivity,NewsCommentActivity.class);
                        Bundle b=new Bundle();
                        b.putSerializable("data", navigationDatas);
                        b.putSerializable("currentNavigaiton", currentNavigaiton);
                        b.putSerializable("bean", bean);
                        intent.putExtras(b);
                        // The comment screen receives the article id and the navigation title
                        // along with the navigation data.
                        intent.putExtra("infoid", currentBean.getId_N());
                        intent.putExtra("name", currentNavigaiton.getTitle());  
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    }
                });
            }
        }
        // Rows are appended to commentLay, so callers must clear it first, as case 24 does.
        commentLay.invalidate();
    }
    
    /**
     * Html.fromHtml calls this for each img tag. It fetches the bitmap from the source URL, and a
     * failed fetch returns null.
     */
    final Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            try {
                AsyncImageLoader aIL=YidongApplication.AsyncImageLoader;
                Bitmap  bmp = aIL.loadImageFromUrl(source);
                drawable = new BitmapDrawable(bmp);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            ImageLoader imgL = YidongApplication.ImageLoader;
            Map<String, Object> dataMap =imgL.setHtmlBackground(drawable,mActivity);
            // The map from setHtmlBackground must hold "width" as an Integer and "height" as a
            // Double, or these casts throw.
            int ScreenWidth = (Integer)dataMap.get("width");
            double ScreenHeigth = (Double)dataMap.get("height");
            int scoll=50;
            //设置图片边界
            drawable.setBounds(0, 0, ScreenWidth-scoll, (int)ScreenHeigth-scoll);
            return drawable;
        }
    };
    /**
     * Created on the activity's thread, so messages sent from the worker in startHtmlImg are
     * handled there. Code 35 only closes the progress indicator.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 35:
                    closeProgress();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Parses the article HTML on a new thread because the image getter fetches images over the
     * network. It stores the result in sp and then posts code 35. currentBean must be set before
     * this runs.
     */
    private void  startHtmlImg(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                sp = (Spannable) Html.fromHtml(currentBean.getContent(), imageGetter, null);
                Message msg = new Message();
                msg.what = 35;
                handler.sendMessage(msg);
            }
        }).start();
    }
}
