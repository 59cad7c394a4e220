/*
 * Shows an "about us" business-card page for one navigation entry and lets the user call, open a
 * map or switch to a sibling entry. initUI reads the title, the navigation list and the current
 * entry from the launching intent, and builds the navigation grid. onCreate then requests the card
 * through HttpInterface with message code 1. myHandleMessage parses the reply into currentBean,
 * reads latitude and longitude from its "map" array, and fills the text and image views. onClick
 * reads that shared state (currentBean, latitude, longtitude, telTxt) for the call, map and branch
 * actions.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.adapter.NavigationGridAdapter;
import com.yd.ydbaihezhongzhi.beans.BusinessCardBean;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.LatiLongtiBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.ImageLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简介:关于我们
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {
    TextView headTitle;
    TextView headTitleTv;
    TextView truename;
    TextView postno;
    TextView fax;
    TextView backBtn;
    TextView titleTxt;
    TextView rightBtn;
    TextView contentTxt;
    TextView addressTxt;
    TextView telTxt;
    /**
     * Holds this activity so the anonymous dialog and scroll listeners can use it as the Context
     * for dialogs and intents.
     */
    AboutUsActivity mActivity;
    ImageView bigImg;
    LinearLayout horizontalLay;

    /**
     * Stays null until a code-1 reply is parsed, and the address click dereferences it.
     */
    BusinessCardBean currentBean;
    /**
     * initUI replaces this empty list with the "data" extra, so the initial instance is only a
     * placeholder.
     */
    ArrayList<CustomerNavigationBean> navigationDatas = new ArrayList<>();
    CustomerNavigationBean currentNavigaiton;
    String titleName;
    ScrollView scrollView;
    GridView gd;
    private HorizontalScrollView scrollVie;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request dereferences currentNavigaiton, so it must already be non-null here; initUI
        // is where it is assigned.
        mActivity = this;
        showProgress();
        // The 1 passed here comes back as msg.what, which selects the parsing branch in
        // myHandleMessage.
        HttpInterface.getBusinessCard(mActivity, mHandler, 1, 1, currentNavigaiton.getId_N());
    }

    /**
     * True while the content is collapsed to five lines; each more_tv click flips it.
     */
    boolean flag = true;


    @Override
    protected void initUI() {
        titleName = getIntent().getExtras().getString("name");
        navigationDatas = (ArrayList<CustomerNavigationBean>) getIntent().getSerializableExtra("data");
        currentNavigaiton = (CustomerNavigationBean) getIntent().getSerializableExtra("currentNavigaiton");
        // With no current entry in the intent, the first list entry becomes current and is marked
        // clicked, so the list must be non-empty in that case.
        if (currentNavigaiton == null) {
            currentNavigaiton = navigationDatas.get(0);
            navigationDatas.get(0).setClicked(true);
        }

        truename = (TextView) findViewById(R.id.truename);
        postno = (TextView) findViewById(R.id.postno);
        fax = (TextView) findViewById(R.id.fax);


        //默认子级导航
        gd = (GridView) findViewById(R.id.gd);
        headTitleTv = (TextView) findViewById(R.id.head_title);
        titleTxt = (TextView) findViewById(R.id.title);
        contentTxt = (TextView) findViewById(R.id.content);

        moreTv = (TextView) findViewById(R.id.more_tv);
        LinearLayout ll_tel=(LinearLayout)findViewById(R.id.ll_tel);
        ll_tel.setOnClickListener(this);
        moreTv.setTextColor(Color.parseColor(YidongApplication.App.getColor()));
        moreTv.setOnClickListener(this);

        addressTxt = (TextView) findViewById(R.id.address);
        addressTxt.setOnClickListener(this);
        telTxt = (TextView) findViewById(R.id.tel);

        bigImg = (ImageView) findViewById(R.id.img);

        rightBtn = (TextView) findViewById(R.id.right_txt);
        // The branch button only appears when there is more than one navigation entry to switch
        // between.
        rightBtn.setVisibility(navigationDatas.size() > 1 ? View.VISIBLE : View.GONE);
        backBtn = (TextView) findViewById(R.id.back);
        rightBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);


        headTitleTv.setText(titleName);

        scrollView = (ScrollView) findViewById(R.id.scrollview);
        NavigationGridAdapter ngd = new NavigationGridAdapter(this, navigationDatas, titleName);
        gd.setAdapter(ngd);
        setListViewWidthBasedOnChildren(gd);
        RelativeLayout lr = (RelativeLayout) findViewById(R.id.lr);
        // A single navigation entry leaves nothing to choose, so the lr container is hidden.
        if (navigationDatas.size() == 1) {
            lr.setVisibility(View.GONE);
        }


        scrollVie = (HorizontalScrollView) findViewById(R.id.horizontal_view);
        // When a current entry was passed, Which becomes the index of the last entry flagged
        // clicked; if none is flagged, Which keeps its default of 0.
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
        scrollView.getViewTreeObserver().addOnGlobalFocusChangeListener(
                new ViewTreeObserver.OnGlobalFocusChangeListener() {

                    @Override
                    public void onGlobalFocusChanged(View oldFocus,
                                                     View newFocus) {
                        // Each focus change scrolls to a fixed 60 pixels per entry index, so Which
                        // = 3 gives an x offset of 180.
                        scrollView.smoothScrollTo(Which * 60, 0);
                    }
                });
    }

    /**
     * Index of the highlighted navigation entry, used only for the scroll offset above.
     */
    int Which = 0;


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
        return R.layout.activity_aboutus;
    }

    /**
     * Both stay 0.0 when the reply has no "map" array or its values fail to parse, and are passed
     * unchanged to the map screen.
     */
    double latitude = 0.0;
    double longtitude = 0.0;

    private TextView moreTv;//更多、收起

    @Override
    protected void myHandleMessage(Message msg) {
        super.myHandleMessage(msg);
        // The reply body arrives as the "msg" string in the message's data bundle.
        String content = msg.getData().getString("msg");
        // An empty reply only shows a toast and closes the progress indicator, so no view is
        // filled and currentBean stays as it was.
        if (content.equals("")) {
            makeToast(content);
            closeProgress();
        } else {

            // Code 1 matches the request sent from onCreate, and code 2 is accepted but does
            // nothing.
            switch (msg.what) {
                case 1:
                    closeProgress();
                    scrollView.setVisibility(View.VISIBLE);
                    try {
                        JSONObject json = new JSONObject(content);
                        // The whole response object is mapped onto BusinessCardBean, and the "map"
                        // array is then parsed separately below.
                        JsonObjectParse parse = new JsonObjectParse(json.toString(),
                                BusinessCardBean.class);
                        currentBean = (BusinessCardBean) parse.getObj();
                        if (json.has("map")) {
                            JSONArray array = json.getJSONArray("map");
                            ArrayList<LatiLongtiBean> itemList = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject itemObj = array.getJSONObject(i);
                                JsonObjectParse mapParse = new JsonObjectParse(itemObj.toString(),
                                        LatiLongtiBean.class);
                                LatiLongtiBean itemBean = (LatiLongtiBean) mapParse.getObj();
                                itemList.add(itemBean);
                            }
                            // The parsed list is stored on the bean so the address click can test
                            // whether any location exists.
                            currentBean.setLatiLongtiBeans(itemList);
                            // An item_id of "0" supplies longitude and "1" supplies latitude, both
                            // taken from item_name. For example, {item_id:"1", item_name:"30.5"}
                            // sets latitude to 30.5. A later duplicate overwrites an earlier one,
                            // and an unparsable number leaves the previous value.
                            for (int j = 0; j < itemList.size(); j++) {
                                try {
                                    if (itemList.get(j).getItem_id().equals("0")) {
                                        longtitude = Double.parseDouble(itemList.get(j).getItem_name());
                                    } else if (itemList.get(j).getItem_id().equals("1")) {
                                        latitude = Double.parseDouble(itemList.get(j).getItem_name());
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            makeToast("数据中没有包含经纬度信息...");
                        }

                        contentTxt.setText(currentBean.getContent());
                        addressTxt.setText(currentBean.getAddress());
                        telTxt.setText(currentBean.getTelno());
                        truename.setText(currentBean.getTruename());
                        postno.setText(currentBean.getPostno());
                        fax.setText(currentBean.getFax());
                        // The image is loaded only for a non-empty image string; otherwise the
                        // ImageView is hidden so it takes no space.
                        if (currentBean.getImg() != null && currentBean.getImg().length() > 0) {
                            ImageLoader.setUSBackground(currentBean.getImg(), bigImg);
                        } else {
                            bigImg.setVisibility(View.GONE);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        makeToast("出错了");
                    }
                    break;
                case 2:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        Bundle b;
        switch (v.getId()) {
            case R.id.ll_tel:
                // The number is read from the view at click time, so before any reply arrives it
                // is whatever text the layout holds.
                String num=telTxt.getText().toString();
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle("拨打电话");
                builder.setMessage(num);
                builder.setPositiveButton("拨打",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // An empty number shows a toast instead of dialing. ACTION_CALL
                                // places the call directly and needs the CALL_PHONE permission.
                                if (num!=null&&num.length()>0){
                                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + num));
                                    mActivity.startActivity(callIntent);
                                    overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
                                }else {
                                    makeToast("该店家没有添加号码");
                                }

                            }
                        });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog dia = builder.create();
                dia.show();
                break;
            case R.id.more_tv:
                // Toggles the content between 30 and 5 visible lines and swaps the label to match.
                if (flag) {
                    //更多
                    contentTxt.setMaxLines(30);
                    moreTv.setText("收起︿");
                    flag = false;
                } else {
                    //收起
                    contentTxt.setMaxLines(5);
                    moreTv.setText("更多﹀");
                    flag = true;
                }
                break;

            case R.id.back:
                finish();
                break;
            case R.id.address:
                // Without any parsed map entries the map screen is not opened, and only a toast is
                // shown.
                if (currentBean.getLatiLongtiBeans()==null||currentBean.getLatiLongtiBeans().size()<=0){
                    makeToast("没有标记地点");
                    break;
                }
                // The map screen receives the whole bean plus the two coordinates parsed from the
                // reply.
                intent = new Intent(mActivity, AboutUsMapActivity.class);
                b = new Bundle();
                b.putSerializable("currentBean", currentBean);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longtitude", longtitude);
                intent.putExtras(b);
                startActivity(intent);
                overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                break;
            case R.id.right_txt:
                // The branch screen gets the full navigation list and title, and the zero
                // transition resources disable the animation.
                intent = new Intent(mActivity, BranchActivity.class);
                b = new Bundle();
                b.putSerializable("data", navigationDatas);
                intent.putExtras(b);
                intent.putExtra("name", titleName);
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;
        }
    }

}
