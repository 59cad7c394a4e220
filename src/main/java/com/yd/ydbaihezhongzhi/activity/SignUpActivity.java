/*
 * Shows the details of one activity and lets the user sign up for it. initUI reads the category
 * list and the selected category from the launching intent, colours key views with the app theme
 * colour, and sizes a one-row category grid. onCreate then requests the activity for the selected
 * category. Replies come back through myHandleMessage: message 1 fills the title, period, phone
 * and HTML content and keeps the parsed bean in currentBean, and message 25 reports the sign-up
 * result. onClick handles going back, expanding the content, calling the phone number after a
 * confirm dialog, and checking the name and phone before a sign-up is sent.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.adapter.NavigationGridAdapter;
import com.yd.ydbaihezhongzhi.beans.ActivityBean;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;
import com.yd.ydbaihezhongzhi.widget.MyImageGetter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动-报名
 */
public class SignUpActivity extends BaseActivity implements View.OnClickListener {

  TextView backBtn;
  TextView telTxt;
  SignUpActivity mActivity;
  EditText nameEdit, telEdit;
  Button signUpBtn;

  ActivityBean currentBean;
  TextView contentTxt;
  TextView limit_timeTxt;
  TextView titleTxt;
  TextView tv_goname;
  /**
   * True while the content is collapsed to 5 lines; each tap on more_tv flips it.
   */
  boolean flag = true;
  private RelativeLayout rl_tel;
  private TextView moreTV;
  GridView gd;
  String titleName;
  ArrayList<CustomerNavigationBean> navigationDatas = new ArrayList<CustomerNavigationBean>();
  /**
   * Selected category; its id is sent with the activity request.
   */
  CustomerNavigationBean currentNavigaiton;
  /**
   * Page number sent with the activity request; nothing here changes it from 1.
   */
  int currentPage = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mActivity = this;
    showProgress();
    // The request uses currentNavigaiton's id, so initUI must already have set it from the intent
    // or to the first list entry by this point.
    HttpInterface.getActivitys(mActivity, mHandler, 1, currentPage,
            YidongApplication.App.getUid(), currentNavigaiton.getId_N());

  }
  private TextView mDetaillabel;
  private String themeColor;

  @Override
  protected void initUI() {
    TextView view=  (TextView) findViewById(R.id.head_title);
    themeColor = YidongApplication.App.getColor();
    titleTxt = (TextView) findViewById(R.id.title);
    limit_timeTxt = (TextView) findViewById(R.id.limit_time);
    limit_timeTxt.setTextColor(Color.parseColor(YidongApplication.App.getColor()));
    telTxt = (TextView) findViewById(R.id.tel_signup);
    telTxt.setTextColor(Color.parseColor(YidongApplication.App.getColor()));
    mDetaillabel = (TextView) findViewById(R.id.detaillabel);
    mDetaillabel.setTextColor(Color.parseColor(YidongApplication.App.getColor()));
    contentTxt = (TextView) findViewById(R.id.content);
    signUpBtn = (Button) findViewById(R.id.sign_up);
    signUpBtn.setBackgroundColor(Color.parseColor(YidongApplication.App.getColor()));
    rl_tel = (RelativeLayout) findViewById(R.id.rl_tel);
    rl_tel.setOnClickListener(this);
    moreTV = (TextView) findViewById(R.id.more_tv);
    moreTV.setOnClickListener(this);
    moreTV.setTextColor(Color.parseColor(YidongApplication.App.getColor()));
    nameEdit = (EditText) findViewById(R.id.name);
    telEdit = (EditText) findViewById(R.id.tel);
    backBtn = (TextView) findViewById(R.id.back);
    signUpBtn.setOnClickListener(this);
    backBtn.setOnClickListener(this);


    // The intent is expected to carry the "name" title and the "data" category list, and may carry
    // "currentNavigaiton". Without the last one, the first list entry is selected and marked
    // clicked so the grid highlights it.
    titleName = getIntent().getExtras().getString("name");
    navigationDatas = (ArrayList<CustomerNavigationBean>) getIntent().getSerializableExtra("data");
    currentNavigaiton = (CustomerNavigationBean) getIntent().getSerializableExtra("currentNavigaiton");
    if (currentNavigaiton == null) {
      currentNavigaiton = navigationDatas.get(0);
      navigationDatas.get(0).setClicked(true);
    }
    gd = (GridView) findViewById(R.id.gd);
    TextView headTitle = (TextView) findViewById(R.id.head_title);
    headTitle.setText(titleName);
    NavigationGridAdapter ngd = new NavigationGridAdapter(this, navigationDatas, titleName);
    gd.setAdapter(ngd);
    setListViewWidthBasedOnChildren(gd);
    RelativeLayout lr = (RelativeLayout) findViewById(R.id.lr);
    // With only one category there is nothing to choose, so the whole category bar is hidden.
    if (navigationDatas.size() == 1) {
      lr.setVisibility(View.GONE);
    }
    navigationList = getResources().getStringArray(R.array.news_navigation_names);
    scrollView = (HorizontalScrollView) findViewById(R.id.title_lay);
    if (currentNavigaiton == null) {
      currentNavigaiton = navigationDatas.get(0);
      navigationDatas.get(0).setClicked(true);
    } else {
      // Which ends as the index of the last clicked entry, or stays 0 if no entry is clicked.
      for (int i = 0; i < navigationDatas.size(); i++) {
        if (navigationDatas.get(i).isClicked()) {
          Which = i;
        }
      }
    }
    scrollView.getViewTreeObserver()
        .addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {


          @Override
          public void onGlobalFocusChanged(View oldFocus, View newFocus) {
            // Scrolls the bar by 60 pixels per index, so the selected category stays in view; for
            // example, Which = 2 scrolls to x = 120.
            scrollView.smoothScrollTo(Which * 60, 0);
          }
        });


  }

  String[] navigationList;
  private HorizontalScrollView scrollView;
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
    return R.layout.activity_signup;
  }

  public void back(View v) {
    finish();
  }

  @Override
  public void setListViewWidthBasedOnChildren(GridView listView) {
    // 获取GridView对应的Adapter
    NavigationGridAdapter listAdapter = (NavigationGridAdapter) listView.getAdapter();
    if (listAdapter == null) {
      return;
    }

    // Each item is measured at its natural size and 20 pixels are added as spacing. For example,
    // three items 80 pixels wide give 3 × (80 + 20) = 300, and the grid's own measured width times
    // (count − 1) is then added.
    int totalWidth = 0;
    int len = listAdapter.getCount();
    for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
      View listItem = listAdapter.getView(i, null, listView);
      listItem.measure(0, 0); // 计算子项View 的宽高
      totalWidth = totalWidth + listItem.getMeasuredWidth() + 20; // 统计所有子项的总宽度
    }

    ViewGroup.LayoutParams params = listView.getLayoutParams();
    params.width = totalWidth
        + (listView.getMeasuredWidth() * (listAdapter.getCount() - 1));
    listView.setLayoutParams(params);
    // One column per item keeps every category in a single row, which the HorizontalScrollView can
    // scroll.
    listView.setNumColumns(listAdapter.getCount());
  }

  @Override
  protected void myHandleMessage(Message msg) {
    super.myHandleMessage(msg);
    String content = msg.getData().getString("msg");

    // An empty "msg" string shows a toast and closes the progress. Any other value, including
    // null, goes on to the switch on msg.what.
    if (content != null && content.equals("")) {
      makeToast(content);
      closeProgress();
    } else {

      switch (msg.what) {
        case 1:
          closeProgress();
          try {
            JSONObject jsonObject = new JSONObject(content);
            // JsonObjectParse maps the reply onto an ActivityBean. Each field is null-checked, so
            // a missing field leaves that view's layout text unchanged, except the content view,
            // which shows a placeholder.
            JsonObjectParse parser = new JsonObjectParse(jsonObject.toString(), ActivityBean.class);
            currentBean = (ActivityBean) parser.getObj();
            if (currentBean.getTitle() != null) {
              titleTxt.setText(currentBean.getTitle());
            }
            if (currentBean.getBegintime_D() != null && currentBean.getEndtime_D() != null) {
              limit_timeTxt.setText(currentBean.getBegintime_D() + "至" + currentBean.getEndtime_D());
            }
            if (currentBean.getRequest3() != null) {
              telTxt.setText(currentBean.getRequest3());
            }
            if (currentBean.getContent() != null) {

              // Html.fromHtml turns the HTML into styled text. MyImageGetter resolves img tags
              // against contentTxt, and the result is cast to Spannable.
              Spannable sp = (Spannable) Html.fromHtml(currentBean.getContent(), new MyImageGetter(contentTxt), null);
              contentTxt.setText(sp);
            } else {
              contentTxt.setText("暂无内容");
            }
            Log.i("活动名称:",titleTxt.getText().toString());
            Log.i("活动期限",limit_timeTxt.getText().toString());
          } catch (JSONException e) {
            e.printStackTrace();
          }
          break;
        case 25:
          closeProgress();
          try {
            JSONObject json = new JSONObject(content);
            // The sign-up counts as successful only when State is "0" and Message is "OK". Any
            // other pair shows the failure toast, and a JSON error shows its message.
            if (json.getString("State").equals("0") && json.getString("Message").equals("OK")) {
              makeToast("报名成功~!");
            } else {
              makeToast("报名失败~");
            }
          } catch (JSONException e) {
            e.printStackTrace();
            makeToast("出错了,异常信息为:" + e.getMessage());
          }
          break;
        default:
          break;
      }
    }
  }


  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.more_tv:
        // Expanding sets a 100-line cap rather than no limit. Collapsing goes back to 5 lines.
        if (flag) {
          contentTxt.setMaxLines(100);
          moreTV.setText("收起︿");
          flag = false;
        } else {
          contentTxt.setMaxLines(5);
          moreTV.setText("更多﹀");
          flag = true;
        }
        break;
      case R.id.rl_tel:
        // The number is whatever telTxt shows: the bean's request3 once loaded, otherwise the
        // layout text.
        final String num = telTxt.getText().toString();
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("拨打电话");
        builder.setMessage(num);
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {

          @Override
          public void onClick(DialogInterface dialog, int which) {
            // ACTION_CALL dials straight away rather than opening the dialler. An empty number
            // shows a toast instead.
            if (num != null && num.length() > 0) {
              Intent callIntent = new Intent(Intent.ACTION_CALL, Uri
                  .parse("tel:" + num));
              mActivity.startActivity(callIntent);
              overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
            } else {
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
      case R.id.sign_up:
        String name = nameEdit.getText().toString().trim();
        String tel = telEdit.getText().toString().trim();
        // The name must be non-empty after trimming. The phone must be non-empty and pass
        // MyUtil.isMobileNO, or the same "enter phone" toast is shown.
        if (name == null || name.length() <= 0) {
          makeToast("请输入姓名");
        } else {
          if (tel == null || tel.length() <= 0 || !MyUtil.isMobileNO(tel)) {
            makeToast("请输入联系电话");
          } else if (currentBean == null) {
            makeToast(getString(R.string.net_error));
          } else {
            // Signs up for the loaded activity by its id. The progress shown here is closed when
            // the case 25 reply is handled.
            String eventid = currentBean.getId_N();
            showProgress();
            HttpInterface.joinActivity(mActivity, mHandler, 0, 25, name, tel, eventid);
          }
        }
        break;
    }
  }
}
