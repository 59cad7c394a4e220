/*
 * Shows a screen of albums for one navigation entry, in a two-column grid, with a paged strip of
 * album categories above it. It reads the navigation entries from the intent extras, asks
 * AlbumAdapter for the album list and the categories, and builds the views when the replies reach
 * myHandleMessage. An album reply (what 1) is appended to mAdapter.mDatas and the whole grid in
 * mainView is rebuilt. A category reply (what 34) becomes pages of 3-column GridViews in a
 * ScrollLayout with a page indicator. Scrolling to the bottom asks for the next page of albums.
 * Tapping an album opens AlbumDetailActivity.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.adapter.AlbumAdapter;
import com.yd.ydbaihezhongzhi.adapter.AlbumCatAdapter;
import com.yd.ydbaihezhongzhi.adapter.AlbumListAdapter;
import com.yd.ydbaihezhongzhi.adapter.NavigationGridAdapter;
import com.yd.ydbaihezhongzhi.beans.AlbumBean;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.NewsCatBean;
import com.yd.ydbaihezhongzhi.beans.NewsCateLongBean;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.ACache;
import com.yd.ydbaihezhongzhi.tools.AsyncImageLoader;
import com.yd.ydbaihezhongzhi.widget.MyScrollViews;
import com.yd.ydbaihezhongzhi.widget.PageControlView;
import com.yd.ydbaihezhongzhi.widget.ScrollLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlbumActivity extends BaseActivity implements OnClickListener {
    AlbumActivity mActivity;

    ListView mListView;
    AlbumAdapter mAdapter;

    LinearLayout horizontalLay;

    GridView navigationGrid;
    TextView headTitleTv;
    String titleName;
    TextView backBtn;

    LinearLayout mainView;

    private AlbumCatAdapter adapter;
    private RelativeLayout lv_img_cat;
    private ScrollLayout mScrollLayout;

    private PageControlView pageControl;
    /**
     * 每页N个应用图标
     */
    private static final float APP_PAGE_SIZE = 9.0f;
    /**
     * 1-based page number sent with every album request, ten albums per page; it is also passed to
     * the detail screen.
     */
    public int currentPage = 1;

    boolean Bottom;

    /**
     * The navigation entry whose albums are shown; its getId_N() keys both the album request and
     * the category request.
     */
    public CustomerNavigationBean currentNavigaiton;
    /**
     * Replaced in initUI by the list from the "data" extra; the same list is handed on to the
     * adapters and to AlbumDetailActivity.
     */
    public ArrayList<CustomerNavigationBean> navigationDatas = new ArrayList<CustomerNavigationBean>();

    //缓存 加载数据用
    private ACache aCache;
    private DataLoading dataLoad;
    private HorizontalScrollView scrollView;
    public int n = 0;
    /**
     * Index of the last entry in navigationDatas whose clicked flag is set; the focus listener
     * scrolls the title strip to Which * 60 pixels.
     */
    int Which = 0;
    /**
     * True while an album request is in flight. It starts true because onCreate sends the first
     * request at once; a what-1 reply clears it, which lets the bottom-scroll handler ask for the
     * next page.
     */
    boolean loadingMore = true;
    /**
     * Number of two-album rows computed by processGenerateView; an odd count rounds up, so 5
     * albums give 3 rows.
     */
    int rows = 0;
    int leftNum = 0;
    MyScrollViews scrollContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        aCache = ACache.get(this);
        mAdapter = new AlbumAdapter(this);
        showProgress();
        // Requests page 1 with a page size of 10; mListView and currentNavigaiton must already be
        // set when super.onCreate returns, or these calls fail.
        mAdapter.getAlbumList(YidongApplication.App.getUid(), currentNavigaiton.getId_N(), currentPage, 10);
        mListView.setAdapter(mAdapter);
        //获取相册的分类
        mAdapter.getAlbumCat(currentNavigaiton.getId_N());
        // The horizontal title strip, scrolled by the focus listener below so the selected entry
        // comes into view.
        scrollView = (HorizontalScrollView) findViewById(R.id.title_lay);
        // With no entry selected, the first entry is made current and marked clicked; otherwise
        // the loop records the clicked entry's index, and when several are flagged the last one
        // wins.
        if (currentNavigaiton == null) {
            currentNavigaiton = navigationDatas.get(0);
            navigationDatas.get(0).setClicked(true);
        } else {
            for (int i = 0; i < navigationDatas.size(); i++) {
                if (navigationDatas.get(i).isClicked()) {
                    Which = i;
                }
            }
        }
        // Each global focus change scrolls the strip so the selected entry is in view; for
        // example, Which = 3 scrolls to x = 180.
        scrollView.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                scrollView.smoothScrollTo(Which * 60, 0);
            }
        });
        adapter = new AlbumCatAdapter(mActivity, currentNavigaiton, titleName, navigationDatas);
    }

    /**
     * Closes the screen; no code here registers this method.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Handles the back TextView registered in initUI; other ids do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Handing navigation to LoadingActivity.getIndex means this button does not simply
                // finish this screen the way back(View) does.
                LoadingActivity.getIndex(mActivity);
                break;

            default:
                break;
        }
    }

    /**
     * Reads the extras and looks up the views. It also sets mActivity, which the adapters and the
     * inflation code use as their context.
     */
    @Override
    protected void initUI() {
        mActivity = this;
        // getExtras() must not be null here, so the launching intent has to carry at least the
        // "name" extra.
        titleName = getIntent().getExtras().getString("name");
        navigationDatas = (ArrayList<CustomerNavigationBean>) getIntent().getSerializableExtra("data");
        currentNavigaiton = (CustomerNavigationBean) getIntent().getSerializableExtra("currentNavigaiton");
        // Falls back to the first navigation entry when none was passed; navigationDatas must then
        // hold at least one item.
        if (currentNavigaiton == null) {
            currentNavigaiton = navigationDatas.get(0);
            navigationDatas.get(0).setClicked(true);
        }
        backBtn = (TextView) findViewById(R.id.back);
        backBtn.setOnClickListener(this);

        dataLoad = new DataLoading();
        mScrollLayout = (ScrollLayout) findViewById(R.id.ScrollLayoutTest);
        lv_img_cat = (RelativeLayout) findViewById(R.id.lv_img_cat);
        mainView = (LinearLayout) findViewById(R.id.main_view);
        navigationGrid = (GridView) findViewById(R.id.gd);
        headTitleTv = (TextView) findViewById(R.id.head_title);
        headTitleTv.setText(titleName);
        mListView = (ListView) findViewById(R.id.listview);

        NavigationGridAdapter ngd = new NavigationGridAdapter(this, navigationDatas, titleName);
        navigationGrid.setAdapter(ngd);
        // Widens the navigation grid so all entries sit in one row.
        setListViewWidthBasedOnChildren(navigationGrid);

        RelativeLayout lr = (RelativeLayout) findViewById(R.id.lr);
        // With a single navigation entry there is nothing to switch between, so the row holding
        // the navigation grid is hidden.
        if (navigationDatas.size() == 1) {
            lr.setVisibility(View.GONE);
        }

        scrollContainer = (MyScrollViews) findViewById(R.id.mv);

        // Watches drag moves on the outer scroll container to detect when its content has been
        // scrolled to the very end.
        scrollContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // 滑动事件
                    case MotionEvent.ACTION_MOVE:
                        // 获取当前滚动条的Y轴位置
                        int scrollY = v.getScrollY();
                        //获取整个ScrollView的高度
                        int height = v.getHeight();
                        // 获取scroll子控件的高度
                        int scrollViewMeasuredHeight = scrollContainer.getChildAt(0).getMeasuredHeight();
                        // 滚动到了顶端
                        if (scrollY == 0) {
                            System.out.println("滑动到了顶端 view.getScrollY()=" + scrollY);
                        }
                        // 滚到了底部
                        if (scrollY + height == scrollViewMeasuredHeight) {
                            System.out.println("滑动到了底部 scrollY=" + scrollY);
                            System.out.println("滑动到了底部 height=" + height);
                            // The bottom is reached when scrollY + height equals the child's
                            // measured height. A new page is fetched only when no request is
                            // pending and the last page came back full. For example, 10 albums on
                            // page 1 pass 10 >= 1 * 10, so page 2 is requested. If page 2 brings 7
                            // albums, 17 >= 20 fails and paging stops.
                            if (!loadingMore && mAdapter.mDatas.size() >= currentPage * 10) {
                                showProgress();
                                currentPage++;
                                mAdapter.getAlbumList(YidongApplication.App.getUid(), currentNavigaiton.getId_N(), currentPage, 10);
                                loadingMore = true;
                            }
                        }
                        break;
                }
                // Returning false leaves the event to the scroll view, so normal scrolling still
                // works.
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
        return R.layout.activity_album;
    }

    /**
     * Dispatches on msg.what to the album list reply (1) and the category reply (34). Both arrive
     * as a JSON array string under the "msg" key of the message data.
     */
    @Override
    protected void myHandleMessage(Message msg) {
        super.myHandleMessage(msg);
        String content;
        content = msg.getData().getString("msg");
        // An empty reply string only dismisses the progress dialog; a null string falls through to
        // the switch.
        if (content != null && content.equals("")) {
            closeProgress();
        } else {
            switch (msg.what) {
                case 1://相册列表
                    closeProgress();
                    // Cleared before parsing, so a reply that fails to parse still lets later
                    // bottom scrolls request again.
                    loadingMore = false;
                    try {
                        JSONArray jsonArray = new JSONArray(content);
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject json = (JSONObject) jsonArray.getJSONObject(i);
                                AlbumBean bean = (AlbumBean) new JsonObjectParse(json.toString(), AlbumBean.class)
                                        .getObj();
                                // Albums accumulate across pages, so the list holds every page
                                // loaded so far.
                                mAdapter.mDatas.add(bean);
                                YidongApplication.App.setTid("2");
                            }
                            // Runs only when the reply held at least one album, so
                            // processGenerateView never sees an empty list from this path.
                            processGenerateView();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 34:
                    //相册分类
                    try {
                        JSONArray jsons = new JSONArray(content);
                        ArrayList<NewsCatBean> data = new ArrayList<NewsCatBean>();
                        if (jsons.length() > 0) {
                            for (int i = 0; i < jsons.length(); i++) {
                                JSONObject json = (JSONObject) jsons.getJSONObject(i);
                                NewsCatBean bean = (NewsCatBean) new JsonObjectParse(json.toString(), NewsCatBean.class)
                                        .getObj();
                                if (json.has("catalog")) {
                                    JSONArray jsonArray = json.getJSONArray("catalog");
                                    ArrayList<NewsCateLongBean> longBeans = new ArrayList<NewsCateLongBean>();
                                    if (jsonArray.length() > 0) {
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                            JSONObject jsonObject = (JSONObject) jsonArray.getJSONObject(j);
                                            NewsCateLongBean longBean = (NewsCateLongBean) new JsonObjectParse(jsonObject.toString(),
                                                    NewsCateLongBean.class).getObj();
                                            longBeans.add(longBean);
                                        }
                                    }
                                    bean.setCateLongBean(longBeans);
                                }
                                data.add(bean);
                            }
                            // Nine categories fill one page; for example, 10 categories give
                            // ceil(10 / 9.0) = 2 pages, and 9 give exactly 1.
                            int pageNo = (int) Math.ceil(data.size() / APP_PAGE_SIZE);
                            for (int i = 0; i < pageNo; i++) {
                                GridView appPage = new GridView(mActivity);
                                // Each page gets its own index i together with the whole category
                                // list. With 3 columns, a page of 9 forms a 3 by 3 grid.
                                appPage.setAdapter(new AlbumListAdapter(mActivity, currentNavigaiton, titleName, navigationDatas, i, data));
                                appPage.setNumColumns(3);
                                appPage.setHorizontalSpacing(15);
                                appPage.setVerticalSpacing(25);
                                mScrollLayout.addView(appPage);
                            }
                            // The indicator and dataLoad are bound only after all pages are added,
                            // because binding reads the ScrollLayout's child count at that moment.
                            pageControl = (PageControlView) findViewById(R.id.pageControl);
                            pageControl.bindScrollViewGroup(mScrollLayout);
                            // Pages are added without clearing earlier ones, so a second category
                            // reply would add more pages.
                            dataLoad.bindScrollViewGroup(mScrollLayout);
                            lv_img_cat.setVisibility(View.VISIBLE);
                            closeProgress();
                        } else {
                            // An empty category array hides the category area; the progress dialog
                            // is not closed on this branch.
                            lv_img_cat.setVisibility(View.GONE);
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

    //根据size生成View
    public void processGenerateView() {
        // Rebuilds mainView from scratch out of mAdapter.mDatas, two albums per row. Each call
        // re-creates the rows for every album loaded so far, not just the new page.
        Log.i("chen", "size: =====" + mAdapter.mDatas.size());
        // An even count fills every row. An odd count sets isLeft, and the last row then holds a
        // single album; for example, 7 albums give rows = 4 and leftNum = 1.
        if (mAdapter.mDatas.size() % 2 == 0) {
            rows = mAdapter.mDatas.size() / 2;
            Log.i("chen", "0000000000000000000");
            isLeft = false;
        } else {
            rows = mAdapter.mDatas.size() / 2 + 1;
            leftNum = mAdapter.mDatas.size() % 2;
            Log.i("chen", "11111111111111111111111111");
            isLeft = true;
        }
        // Clears the old rows before rebuilding, so views are not duplicated when a new page is
        // appended.
        mainView.removeAllViews();
        int n = 0;
        // One or two albums share a single row. Each cell has width 0 and weight 1, so a lone
        // album spans the full width and two split it evenly.
        if (mAdapter.mDatas.size() <= 2) {
            //正好两个一行的情况
            LinearLayout layitem = new LinearLayout(mActivity);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            param.setMargins(5, 0, 5, 0);
            layitem.setLayoutParams(param);
            layitem.setOrientation(LinearLayout.HORIZONTAL);

            LinearLayout.LayoutParams layoutParams;
            // Albums are taken in list order through the running index n, so the cells match the
            // list positions.
            for (int j = 0; j < mAdapter.mDatas.size(); j++) {
                final AlbumBean bean = mAdapter.mDatas.get(n);
                n++;
                View view = LayoutInflater.from(mActivity).inflate(
                        R.layout.album_item, null);
                layoutParams = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                view.setLayoutParams(layoutParams);
                ImageView img = (ImageView) view.findViewById(R.id.lay1_img);
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                TextView txt = (TextView) view.findViewById(R.id.lay1_txt);
                txt.getBackground().setAlpha(150);
                txt.setText(bean.getTitle());
                txt.setTextColor(mActivity.getResources().getColor(
                        R.color.white));
                if (bean.getImgurl() != null && bean.getImgurl().length() > 0) {
                    AsyncImageLoader loader = YidongApplication.AsyncImageLoader;
                    loader.ShowView(bean.getImgurl(), img);
                }
                // Each cell captures its own bean in the final local, so a tap opens that album
                // and not whichever album was built last.
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The full loaded list is stored on the application object before launch,
                        // along with the navigation data, the album ids and the current page.
                        YidongApplication.App.setAlbumList(mAdapter.mDatas);
                        Intent intent = new Intent(mActivity, AlbumDetailActivity.class);
                        Bundle b = new Bundle();
                        b.putSerializable(
                                "data",
                                navigationDatas);
                        b.putSerializable("currentNavigaiton",
                                currentNavigaiton);
                        intent.putExtras(b);
                        intent.putExtra("id", bean.getId_N());
                        intent.putExtra("bid_N", bean.getBid_N());
                        intent.putExtra("currentPage", currentPage);
                        mActivity.startActivity(intent);
                        mActivity.overridePendingTransition(R.anim.zoomin,
                                R.anim.zoomout);
                    }
                });
                layitem.addView(view);
            }
            mainView.addView(layitem);
            return;
        }
        // Odd counts above two: full rows are built for the first rows - 1 rows, then a final row
        // for the last album. With 5 albums, rows 1 and 2 take indexes 0 to 3, and index 4 goes
        // alone.
        if (isLeft) {
            // 最后一行只有一个的情况
            for (int rowIndex = 0; rowIndex < rows - 1; rowIndex++) {
                LinearLayout layitem = new LinearLayout(mActivity);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                param.setMargins(5, 0, 5, 0);
                layitem.setLayoutParams(param);
                layitem.setOrientation(LinearLayout.HORIZONTAL);

                LinearLayout.LayoutParams layoutParams;
                for (int j = 0; j < 2; j++) {
                    final AlbumBean bean = mAdapter.mDatas.get(n);
                    n++;
                    View view = LayoutInflater.from(mActivity).inflate(
                            R.layout.album_item, null);
                    layoutParams = new LinearLayout.LayoutParams(0,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                    view.setLayoutParams(layoutParams);
                    ImageView img = (ImageView) view.findViewById(R.id.lay1_img);
                    img.setScaleType(ImageView.ScaleType.FIT_XY);
                    TextView txt = (TextView) view.findViewById(R.id.lay1_txt);
                    txt.getBackground().setAlpha(150);
                    txt.setText(bean.getTitle());
                    txt.setTextColor(mActivity.getResources().getColor(
                            R.color.white));
                    if (bean.getImgurl() != null && bean.getImgurl().length() > 0) {
                        AsyncImageLoader loader = YidongApplication.AsyncImageLoader;
                        loader.ShowView(bean.getImgurl(), img);
                    }
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            YidongApplication.App.setAlbumList(mAdapter.mDatas);
                            Intent intent = new Intent(mActivity, AlbumDetailActivity.class);
                            Bundle b = new Bundle();
                            b.putSerializable(
                                    "data",
                                    navigationDatas);
                            b.putSerializable("currentNavigaiton",
                                    currentNavigaiton);
                            intent.putExtras(b);
                            intent.putExtra("id", bean.getId_N());
                            intent.putExtra("bid_N", bean.getBid_N());
                            intent.putExtra("currentPage", currentPage);
                            mActivity.startActivity(intent);
                            mActivity.overridePendingTransition(R.anim.zoomin,
                                    R.anim.zoomout);
                        }
                    });
                    layitem.addView(view);
                }
                mainView.addView(layitem);
            }
            // The last row always shows the final element of the list.
            final AlbumBean bean = mAdapter.mDatas.get(mAdapter.mDatas.size() - 1);
            LinearLayout layitem = new LinearLayout(mActivity);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            param.setMargins(5, 0, 5, 0);
            layitem.setLayoutParams(param);
            layitem.setOrientation(LinearLayout.HORIZONTAL);

            LinearLayout.LayoutParams layoutParams;
            // Two cells are still inflated so the lone album keeps half the width like the others.
            // The second cell is then hidden.
            for (int j = 0; j < 2; j++) {
                View view = LayoutInflater.from(mActivity).inflate(
                        R.layout.album_item, null);
                layoutParams = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                view.setLayoutParams(layoutParams);
                ImageView img = (ImageView) view.findViewById(R.id.lay1_img);
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                TextView txt = (TextView) view.findViewById(R.id.lay1_txt);
                txt.getBackground().setAlpha(150);
                // The hidden second cell gets no text, image or click handler.
                if (j == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    txt.setText(bean.getTitle());
                    txt.setTextColor(mActivity.getResources().getColor(
                            R.color.white));
                    if (bean.getImgurl() != null && bean.getImgurl().length() > 0) {
                        AsyncImageLoader loader = YidongApplication.AsyncImageLoader;
                        loader.ShowView(bean.getImgurl(), img);
                    }
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            YidongApplication.App.setAlbumList(mAdapter.mDatas);
                            Intent intent = new Intent(mActivity, AlbumDetailActivity.class);
                            Bundle b = new Bundle();
                            b.putSerializable(
                                    "data",
                                    navigationDatas);
                            b.putSerializable("currentNavigaiton",
                                    currentNavigaiton);
                            intent.putExtras(b);
                            intent.putExtra("id", bean.getId_N());
                            intent.putExtra("bid_N", bean.getBid_N());
                            intent.putExtra("currentPage", currentPage);
                            mActivity.startActivity(intent);
                            mActivity.overridePendingTransition(R.anim.zoomin,
                                    R.anim.zoomout);
                        }
                    });
                }
                layitem.addView(view);
            }
            mainView.addView(layitem);
            return;
        }

        // Even counts above two: every row takes the next two albums; for example, 6 albums give 3
        // full rows using indexes 0 to 5.
        for (int rowIndex = 0; rowIndex < rows; rowIndex++) {
            LinearLayout layitem = new LinearLayout(mActivity);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            param.setMargins(5, 0, 5, 0);
            layitem.setLayoutParams(param);
            layitem.setOrientation(LinearLayout.HORIZONTAL);

            LinearLayout.LayoutParams layoutParams;
            for (int j = 0; j < 2; j++) {
                final AlbumBean bean = mAdapter.mDatas.get(n);
                n++;
                View view = LayoutInflater.from(mActivity).inflate(
                        R.layout.album_item, null);
                layoutParams = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                view.setLayoutParams(layoutParams);
                ImageView img = (ImageView) view.findViewById(R.id.lay1_img);
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                TextView txt = (TextView) view.findViewById(R.id.lay1_txt);
                txt.getBackground().setAlpha(150);
                txt.setText(bean.getTitle());
                txt.setTextColor(mActivity.getResources().getColor(
                        R.color.white));
                if (bean.getImgurl() != null && bean.getImgurl().length() > 0) {
                    AsyncImageLoader loader = YidongApplication.AsyncImageLoader;
                    loader.ShowView(bean.getImgurl(), img);
                }
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YidongApplication.App.setAlbumList(mAdapter.mDatas);
                        Intent intent = new Intent(mActivity, AlbumDetailActivity.class);
                        Bundle b = new Bundle();
                        b.putSerializable(
                                "data",
                                navigationDatas);
                        b.putSerializable("currentNavigaiton",
                                currentNavigaiton);
                        intent.putExtras(b);
                        intent.putExtra("id", bean.getId_N());
                        intent.putExtra("bid_N", bean.getBid_N());
                        intent.putExtra("currentPage", currentPage);
                        mActivity.startActivity(intent);
                        mActivity.overridePendingTransition(R.anim.zoomin,
                                R.anim.zoomout);
                    }
                });
                layitem.addView(view);
            }
            mainView.addView(layitem);
        }
    }

    /**
     * Set by processGenerateView when the album count is odd, and read later in the same call to
     * choose the last-row layout.
     */
    boolean isLeft = false;

    /**
     * After a 3-second sleep, prepares a Looper on the running thread and calls myHandleMessage
     * directly on that thread. The message holds a string under "rmsg" and keeps the default what
     * of 0. No code here starts this runnable.
     */
    class MyThread implements Runnable {

        @Override
        public void run() {
            // Looper.prepare binds a Looper to this thread; Looper.loop at the end then blocks the
            // thread for as long as that loop runs.
            Looper.prepare();
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            String msglist = "ConstantData.ALBUM_CAT_GET";
            Message msg = new Message();
            Bundle b = new Bundle();
            b.putString("rmsg", msglist);
            msg.setData(b);
            myHandleMessage(msg);
            Looper.loop();
        }
    }

    /**
     * Sizes the grid to fit every navigation item in one horizontal row, so the enclosing
     * horizontal scroll view can scroll it. The adapter must be a NavigationGridAdapter, or the
     * cast fails.
     */
    @Override
    public void setListViewWidthBasedOnChildren(GridView gridview) {
        NavigationGridAdapter listAdapter = (NavigationGridAdapter) gridview.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalWidth = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) {
            View listItem = listAdapter.getView(i, null, gridview);
            // measure(0, 0) passes UNSPECIFIED specs, so each item reports the width its content
            // needs; 60 pixels are then added per item for spacing.
            listItem.measure(0, 0);
            totalWidth += listItem.getMeasuredWidth() + 60;
        }
        ViewGroup.LayoutParams params = gridview.getLayoutParams();
        // If the grid has not been laid out yet, its measured width is 0 and the width is just
        // totalWidth. For example, 3 items each 80 wide give 3 * (80 + 60) = 420.
        params.width = gridview.getMeasuredWidth() * (listAdapter.getCount() - 1) + totalWidth;
        gridview.setLayoutParams(params);
        // One column per item keeps every entry in a single row.
        gridview.setNumColumns(listAdapter.getCount());
    }

    /**
     * Listens for page changes on the category ScrollLayout; the child count is captured when
     * binding and not updated later.
     */
    class DataLoading {
        private int count;

        public void bindScrollViewGroup(ScrollLayout scrollViewGroup) {
            // Must be called after the pages are added, or count would miss them.
            this.count = scrollViewGroup.getChildCount();
            scrollViewGroup.setOnScreenChangeListenerDataLoad(new ScrollLayout.OnScreenChangeListenerDataLoad() {
                @Override
                public void onScreenChange(int currentIndex) {
                    generatePageControl(currentIndex);
                }
            });
        }

        /**
         * Called on every screen change with the new page index; the body does nothing with it.
         */
        private void generatePageControl(int currentIndex) {
            ;
        }
    }
}
