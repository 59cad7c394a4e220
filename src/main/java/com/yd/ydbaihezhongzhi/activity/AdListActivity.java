/*
 * Shows a list of ad entries for one navigation category, with a horizontal strip of sibling
 * categories above it. onCreate reads the category list, the title and an optional current
 * category from the intent, fills the strip, and starts a network request for the current
 * category's entries. HttpInterface answers through mHandler, and myHandleMessage parses the JSON
 * reply into AdListBean items, each with its emailBean children, then refreshes the shared
 * AdListAdapter. The views used here are looked up in initUI, and onCreate depends on that lookup
 * having happened first.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.adapter.AdListAdapter;
import com.yd.ydbaihezhongzhi.adapter.AdListBean;
import com.yd.ydbaihezhongzhi.adapter.NavigationGridAdapter;
import com.yd.ydbaihezhongzhi.adapter.emailBean;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdListActivity extends BaseActivity implements View.OnClickListener {
    ListView LV;
    TextView backBtn;
    TextView headTitleTv;
    /**
     * Self reference, passed to LoadingActivity when the back button is pressed.
     */
    AdListActivity mActivity;
    AdListAdapter mAdapter;
    CustomerNavigationBean currentNavigaiton;
    String titleName;
    /**
     * This empty list is replaced in onCreate by the "data" intent extra.
     */
    ArrayList<CustomerNavigationBean> navigationDatas = new ArrayList<>();
    GridView gd;
    boolean disPlayCacheData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;
        mAdapter = new AdListAdapter(this);
        // LV is only assigned in initUI, so initUI must have run by this point, or setAdapter
        // would fail on a null view.
        LV.setAdapter(mAdapter);
        titleName = getIntent().getExtras().getString("name");
        navigationDatas = (ArrayList<CustomerNavigationBean>) getIntent().getSerializableExtra("data");
        currentNavigaiton = (CustomerNavigationBean) getIntent().getSerializableExtra("currentNavigaiton");
        // With no preselected category, the first one is used and marked as clicked. An empty
        // "data" list makes get(0) throw here.
        if (currentNavigaiton == null) {
            currentNavigaiton = navigationDatas.get(0);
            navigationDatas.get(0).setClicked(true);
        }

        gd = (GridView) findViewById(R.id.gd);
        NavigationGridAdapter ngd = new NavigationGridAdapter(this, navigationDatas, titleName);
        gd.setAdapter(ngd);
        setListViewWidthBasedOnChildren(gd);
        RelativeLayout lr = (RelativeLayout) findViewById(R.id.lr);
        // The strip is hidden when there is only one category to choose from.
        if (navigationDatas.size() == 1) {
            lr.setVisibility(View.GONE);
        }
        headTitleTv = (TextView) findViewById(R.id.head_title);
        headTitleTv.setText(titleName);
        showProgress();
        getAdList();


        scrollView = (HorizontalScrollView) findViewById(R.id.title_lay);
        if (currentNavigaiton == null) {
            currentNavigaiton = navigationDatas.get(0);
            navigationDatas.get(0).setClicked(true);
        } else {
            // Which ends at the index of the last entry marked clicked. If none is marked, it
            // stays 0.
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
                        // Each focus change scrolls the strip by 60 pixels per index. For example,
                        // Which = 3 scrolls to x = 180.
                        scrollView.smoothScrollTo(Which * 60, 0);
                    }
                });


    }

    /**
     * Index of the selected category, used only to compute the strip's scroll offset.
     */
    int Which = 0;

    /**
     * The reply arrives asynchronously in myHandleMessage with what == 1, and that is where the
     * progress indicator is closed.
     */
    private void getAdList() {
        showProgress();
        HttpInterface.getAdList(this, mHandler, 1, 1, currentNavigaiton.getId_N());
    }

    private HorizontalScrollView scrollView;

    /**
     * Binds the views that onCreate later uses, and wires the back button to onClick.
     */
    @Override
    protected void initUI() {
        headTitleTv = (TextView) findViewById(R.id.head_title);
        LV = (ListView) findViewById(R.id.gridview);
        gd = (GridView) findViewById(R.id.gd);
        backBtn = (TextView) findViewById(R.id.back);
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
        // Supplies the ids looked up in initUI and onCreate, such as gridview, gd, lr and
        // title_lay.
        return R.layout.activity_adlist;
    }

    @Override
    protected void myHandleMessage(Message msg) {
        super.myHandleMessage(msg);
        // The reply body travels in the message bundle under the key "msg".
        String content = msg.getData().getString("msg");
        // An empty reply ends the wait without any parsing.
        if (content.equals("")) {
            makeToast(content);
            closeProgress();
        } else {
            switch (msg.what) {
                case 1:
                    closeProgress();
                    try {
                        JSONArray jsonArray = new JSONArray(content);
                        // An empty array leaves the previous list in place and only shows a "no
                        // contacts" toast.
                        if (jsonArray.length() > 0) {
                            // Old entries are cleared only once a non-empty reply arrives. If
                            // parsing fails partway, the items added so far stay in mDatas, but
                            // notifyDataSetChanged is skipped.
                            mAdapter.mDatas.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject json = jsonArray.getJSONObject(i);
                                JsonObjectParse parse = new JsonObjectParse(json.toString(),
                                        AdListBean.class);
                                AdListBean bean = (AdListBean) parse.getObj();
                                // The nested "content" array is parsed separately into emailBean
                                // items and attached to its parent bean. Entries without that key
                                // get no children set.
                                if (json.has("content")) {
                                    JSONArray array = json.getJSONArray("content");
                                    ArrayList<emailBean> itemList = new ArrayList<>();
                                    for (int t = 0; t < array.length(); t++) {
                                        JSONObject itemObj = array.getJSONObject(t);
                                        JsonObjectParse mapParse = new JsonObjectParse(itemObj.toString(),
                                                emailBean.class);
                                        emailBean itemBean = (emailBean) mapParse.getObj();
                                        itemList.add(itemBean);
                                    }
                                    bean.seteBeans(itemList);
                                }
                                mAdapter.mDatas.add(bean);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            makeToast("暂无通讯录!");
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Messages with what == 2 are accepted but ignored.
                case 2:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Back navigation is handed to LoadingActivity.getIndex, not to finish().
                LoadingActivity.getIndex(mActivity);
                break;
        }
    }
}
