/*
 * Fills a grid of home-page cells from a list of IndexBean entries and turns a tap on a cell into
 * a jump to another screen. getView sizes each new cell as a share of the grid's width, chosen by
 * its position modulo 5. It sets a rotating picture, the app's theme color and the entry's name,
 * and attaches a click listener. A tap runs on a fresh background thread that has its own Looper.
 * That thread reads the type code of the entry's first customer-data record, writes shared state
 * on YidongApplication.App (which, eventid and, for one code, tid), then starts the matching
 * activity or shows a Toast. getIndexData asks HttpInterface for the index list, and the reply
 * goes to the hosting activity's handler; the caller puts the results into mDatas.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yd.ydbaihezhongzhi.activity.AboutUsActivity;
import com.yd.ydbaihezhongzhi.activity.AdListActivity;
import com.yd.ydbaihezhongzhi.activity.AlbumActivity;
import com.yd.ydbaihezhongzhi.activity.AskActivity;
import com.yd.ydbaihezhongzhi.activity.CircleActivity;
import com.yd.ydbaihezhongzhi.activity.CollectionActivity;
import com.yd.ydbaihezhongzhi.activity.CommodityActivity;
import com.yd.ydbaihezhongzhi.activity.CouponListActivity;
import com.yd.ydbaihezhongzhi.activity.DescriptionActivity;
import com.yd.ydbaihezhongzhi.activity.DiyActivity;
import com.yd.ydbaihezhongzhi.activity.DiyInfoActivity;
import com.yd.ydbaihezhongzhi.activity.FAQActivity;
import com.yd.ydbaihezhongzhi.activity.ForumActivity;
import com.yd.ydbaihezhongzhi.activity.GoLogingActivity;
import com.yd.ydbaihezhongzhi.activity.IndividualCenterActivity;
import com.yd.ydbaihezhongzhi.activity.JZMapActivity;
import com.yd.ydbaihezhongzhi.activity.Lindex10Activity;
import com.yd.ydbaihezhongzhi.activity.LoadingActivity;
import com.yd.ydbaihezhongzhi.activity.LoginActivity;
import com.yd.ydbaihezhongzhi.activity.MyMapActivity;
import com.yd.ydbaihezhongzhi.activity.MyWebViewActivity;
import com.yd.ydbaihezhongzhi.activity.NewsActivity;
import com.yd.ydbaihezhongzhi.activity.NewsCommentActivity;
import com.yd.ydbaihezhongzhi.activity.OnePagerActivity;
import com.yd.ydbaihezhongzhi.activity.OnlineServiceActivity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.activity.SearchActivity;
import com.yd.ydbaihezhongzhi.activity.ShengHuoActivity;
import com.yd.ydbaihezhongzhi.activity.ShoppingCarActivity;
import com.yd.ydbaihezhongzhi.activity.SignUpActivity;
import com.yd.ydbaihezhongzhi.activity.SmsActivity;
import com.yd.ydbaihezhongzhi.activity.ThreeAlbumActivity;
import com.yd.ydbaihezhongzhi.activity.VideoModelActivity;
import com.yd.ydbaihezhongzhi.activity.XinxiIndexActivity;
import com.yd.ydbaihezhongzhi.beans.IndexBean;
import com.yd.ydbaihezhongzhi.google.core.CaptureActivity;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import java.util.ArrayList;

/**
 * @title 该adapter是首页的适配器
 */
public class Lindex10Adapter extends BaseAdapter {
    /**
     * Eight drawables used as cell pictures in rotation by position. For example, position 10 gets
     * index 10 % 8 = 2, which is imge3, and position 7 gets imge8.
     */
    int[] imgs = new int[]{R.drawable.imge1, R.drawable.imge2, R.drawable.imge3, R.drawable.imge4, R.drawable.imge5,
            R.drawable.imge6, R.drawable.imge7, R.drawable.imge8};
    /**
     * Layout params for the cell being built, overwritten each time a new cell is set up in
     * getView; no value is carried from one cell to the next.
     */
    private AbsListView.LayoutParams params;
    /**
     * Backing list, filled from outside; getCount, getItem and getView all read it directly. After
     * the list changes, the usual BaseAdapter rule applies: call notifyDataSetChanged so the grid
     * re-reads it.
     */
    public ArrayList<IndexBean> mDatas = new ArrayList<IndexBean>();
    /**
     * The click handler casts this context to Lindex10Activity without checking, to read net_isOK
     * and to show Toasts. Taps therefore need the adapter to be hosted by that activity.
     * getIndexData also accepts a LoadingActivity host.
     */
    Context mContext;
    /**
     * Fallback color name for when the preferences file holds no stored app color.
     */
    String defalutColor = "blue";
    /**
     * Read once in the constructor from the preferences file; cell backgrounds in getView take
     * their color from YidongApplication.App.getColor().
     */
    String appColor;
    /**
     * The grid this adapter feeds: its current width sets each new cell's width, and getView may
     * change its column count.
     */
    GridView gridView;

    /**
     * Keeps the context and grid for later use in getView and the click handler, and reads the
     * stored app color once.
     */
    public Lindex10Adapter(Context mContext, GridView gridView) {
        super();
        this.mContext = mContext;
        this.gridView = gridView;
        //        获取该应用设置好的appcolor
        SharedPreferences sp = mContext.getSharedPreferences("app_setting_msg", Context.MODE_PRIVATE);
        // The key is spelled "appcColor" and must match exactly whatever writes this setting, or
        // the default "blue" is returned.
        appColor = sp.getString("appcColor", defalutColor);
    }

    @Override
    public int getCount() {
        // One cell per bean; an empty list gives an empty grid and getView is not called.
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the IndexBean at that position; a position outside the list makes ArrayList
        // throw IndexOutOfBoundsException.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it does not follow a bean if the list is reordered.
        return position;
    }

    /**
     * Builds or reuses a cell, binds the picture, color and name for this position, and installs a
     * new click listener each time. The listener captures the bean of the current bind, so a
     * reused view always opens the entry it now shows.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MyHolder holder;
        // A new holder and layout are made when there is no view to reuse, or when the view has no
        // holder stored under the item_8 key.
        if (convertView == null || convertView.getTag(R.layout.item_8) == null) {
            holder = new MyHolder();
            // Inflated with a null parent, so no layout params come from the XML root; the width
            // set just below is what the grid sees.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_8, null);
            // Cell width depends on position % 5: remainder 0 gets 50%, 3 gets 60%, 4 gets 40%,
            // and 1 and 2 get 30% of the grid width. With a 1000 px grid, position 5 gives 500 px,
            // position 8 gives 600 px, position 9 gives 400 px and position 6 gives 300 px.
            // getWidth returns 0 before the grid is laid out, which would give width 0.
            if (position % 5 == 0) {
                params = new AbsListView.LayoutParams((int) (gridView.getWidth() * 0.5F),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            } else if (position % 5 == 3) {
                // Remainder 3: 60% of the grid width, height left to wrap the content.
                params = new AbsListView.LayoutParams((int) (gridView.getWidth() * 0.6f),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            } else if (position % 5 == 4) {
                // Remainder 4: 40% of the grid width.
                params = new AbsListView.LayoutParams((int) (gridView.getWidth() * 0.4f),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                // Remainders 1 and 2 fall here: 30% of the grid width each.
                params = new AbsListView.LayoutParams((int) (gridView.getWidth() * 0.3f),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // For remainders 0, 1 and 2 the grid is set to three columns. The other remainders
            // leave the column count as it was, and nothing here resets it.
            if (position % 5 == 0 || position % 5 == 1 || position % 5 == 2) {
                gridView.setNumColumns(3);
            }
            // Applies the width chosen above; the height stays WRAP_CONTENT, so it follows the
            // cell's content.
            convertView.setLayoutParams(params);
            // Looks up the child views once per new cell and keeps them in the holder, so later
            // binds only set values.
            holder.rl_bg = (RelativeLayout) convertView.findViewById(R.id.rl_bg);
            holder.tv1 = (TextView) convertView.findViewById(R.id.tv1);
            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            convertView.setTag(Integer.valueOf(R.layout.item_8));
        } else {
            holder = (MyHolder) convertView.getTag(R.layout.item_8);
        }

        // Both branches give the same index, because position % 8 equals position when position is
        // below 8. For example, position 3 gives imge4 either way, and position 12 gives 12 % 8 =
        // 4, also imge5.
        if (position < imgs.length) {
            holder.iv_img.setBackgroundResource(imgs[position]);
        } else {
            holder.iv_img.setBackgroundResource(imgs[position % imgs.length]);
        }

        // The color string comes from the application object and is parsed on every bind.
        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a known color name such as "blue",
        // and throws IllegalArgumentException for anything else.
        holder.rl_bg.setBackgroundColor(Color.parseColor(YidongApplication.App.getColor()));

        // Final so the click listener and its thread can capture it; it is the bean for this
        // position at bind time.
        final IndexBean bean = mDatas.get(position);
        // 加载图片
        if ((bean.getIcon() != null) && (bean.getIcon().length() > 0)) {
            if (!MyUtil.checkNet(mContext)) {
                YidongApplication.mMark.getAsBitmap(bean.getIcon());
            }
        }
        // Shows the entry's name; the same name is later sent to the target screen as the "name"
        // extra.
        holder.tv1.setText(bean.getName());
        // A new listener replaces the old one on every bind, which keeps the captured bean in step
        // with what the cell shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            // This intent belongs to the listener, not to a single tap. Branches that start their
            // own activity, return early or do nothing leave it untouched, and the shared launch
            // block at the end runs only when it is non-null.
            Intent intent = null;

            @Override
            public void onClick(View v) {
                // Each tap starts a new thread. Looper.prepare gives it a message queue so
                // Toast.makeText can be called off the main thread, which Android requires for
                // creating a Toast.
                new Thread() {
                    @Override
                    public void run() {
                        // Called exactly once on this brand-new thread; a second call on the same
                        // thread would throw.
                        Looper.prepare();
                        // The host activity's net_isOK flag decides whether to dispatch at all;
                        // when it is false, only the network-error Toast at the end is shown.
                        if (((Lindex10Activity) mContext).net_isOK) {
                            // Only the first customer-data record drives dispatch; a null or empty
                            // list leads to the "no data" Toast instead.
                            if (bean.getCustomerData() != null && bean.getCustomerData().size() > 0) {
                                // Stores the first record's id as the global event id before any
                                // branch runs. The type-1 branch later overwrites it with the
                                // bean's own id.
                                YidongApplication.App.seteventid(bean.getCustomerData().get(0).getId_N());
                                // The type code of the first record picks the target screen in the
                                // chain below. It must not be null, since equals is called on it
                                // directly.
                                String tid = bean.getCustomerData().get(0).getTid_N();
                                if (tid.equals("1")) {
                                    // Every dispatch branch repeats this step: the first of isOne
                                    // to isFour that returns true sets which to 1 to 4, and if
                                    // none is true it is set to 0. For example, if isOne is false
                                    // and isTwo and isThree are both true, which becomes 2.
                                    if (YidongApplication.App.isOne()) {
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    // Only type 1 also sets the global tid, and it replaces the
                                    // event id with the bean's own id_N rather than the record's.
                                    YidongApplication.App.setTid("1");
                                    YidongApplication.App.seteventid(bean.getId_N());
                                    // Type 1 opens NewsActivity through the shared launch block,
                                    // which adds the record list, an empty brandid and the name.
                                    intent = new Intent(mContext, NewsActivity.class);
                                } else if (tid.equals("26")) {
                                    if (YidongApplication.App.isOne()) {
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    // Types 26, 27, 2 and 3 each only set which and pick an
                                    // activity; the extras are added by the shared launch block.
                                    intent = new Intent(mContext, CircleActivity.class);
                                } else if (tid.equals("27")) {
                                    if (YidongApplication.App.isOne()) {
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    intent = new Intent(mContext, VideoModelActivity.class);
                                } else if (tid.equals("2")) {
                                    if (YidongApplication.App.isOne()) {
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    intent = new Intent(mContext, AlbumActivity.class);
                                } else if (tid.equals("3")) {
                                    if (YidongApplication.App.isOne()) {
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    intent = new Intent(mContext, CommodityActivity.class);
                                } else if (tid.equals("31")) {
//                                    WEB网络资源
                                    if (YidongApplication.App.isOne()) {
                                        // Type 31, the web branch, sets which the same way as the
                                        // other branches.
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    // Type 31 does not use the shared launch block.
                                    intent = new Intent(mContext, MyWebViewActivity.class);
                                    // The extra "ZXing_Result" receives the type code string
                                    // itself, not a web address from the record.
                                    intent.putExtra("ZXing_Result", tid);
                                    // Starts the activity straight away with a zoom transition,
                                    // using a plain Activity cast rather than the Lindex10Activity
                                    // cast used elsewhere.
                                    mContext.startActivity(intent);
                                    ((Activity) mContext).overridePendingTransition(
                                            R.anim.zoomin, R.anim.zoomout);
                                    // Returning here leaves run() before Looper.loop, so this
                                    // thread ends right after the launch, and no data, brandid or
                                    // name extras are sent.
                                    return;
                                } else if (tid.equals("4")) {
                                    if (YidongApplication.App.isOne()) {
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    // Types 4 to 8 follow the common pattern: set which, choose
                                    // the activity, and leave the launch to the shared block.
                                    intent = new Intent(mContext, SignUpActivity.class);
                                } else if (tid.equals("5")) {
                                    if (YidongApplication.App.isOne()) {
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    intent = new Intent(mContext, CouponListActivity.class);
                                } else if (tid.equals("6")) {
                                    if (YidongApplication.App.isOne()) {
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    intent = new Intent(mContext, MyMapActivity.class);
                                } else if (tid.equals("7")) {
                                    if (YidongApplication.App.isOne()) {
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    intent = new Intent(mContext, SmsActivity.class);
                                } else if (tid.equals("8")) {
                                    if (YidongApplication.App.isOne()) {
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    // Type 8 opens AboutUsActivity with the same shared extras as
                                    // the other plain branches.
                                    intent = new Intent(mContext, AboutUsActivity.class);
                                } else if (tid.equals("9")) {
                                    // 该id没有对应的页面
                                } else if (tid.equals("10")) {
                                    if (YidongApplication.App.isOne()) {
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    // Types 10 to 15 and 17 likewise only choose the target; their
                                    // extras come from the shared block below.
                                    intent = new Intent(mContext, AskActivity.class);
                                } else if (tid.equals("11")) {
                                    if (YidongApplication.App.isOne()) {
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    intent = new Intent(mContext, OnlineServiceActivity.class);
                                } else if (tid.equals("12")) {
                                    if (YidongApplication.App.isOne()) {
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    intent = new Intent(mContext, NewsCommentActivity.class);
                                } else if (tid.equals("13")) {
                                    if (YidongApplication.App.isOne()) {
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    intent = new Intent(mContext, FAQActivity.class);
                                } else if (tid.equals("14")) {
                                    if (YidongApplication.App.isOne()) {
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    intent = new Intent(mContext, SearchActivity.class);
                                } else if (tid.equals("15")) {
                                    if (YidongApplication.App.isOne()) {
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    intent = new Intent(mContext, DiyActivity.class);
                                } else if (tid.equals("17")) {
                                    if (YidongApplication.App.isOne()) {
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    // Type 17 goes to OnePagerActivity.
                                    intent = new Intent(mContext, OnePagerActivity.class);
                                } else if (tid.equals("21")) {// 分享
                                    if (YidongApplication.App.isOne()) {
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    // The share text is the download-address prefix followed by
                                    // the style bean's wxurl when a style bean exists, otherwise
                                    // the share_content string resource. No intent is set, so the
                                    // shared launch block does not fire for this type.
                                    String wxurl = "";
                                    if (YidongApplication.App.getStyleBean() != null) {
                                        wxurl = "APP下载地址:" + YidongApplication.App.getStyleBean().getWxurl();
                                    } else {
                                        wxurl = mContext.getResources().getString(R.string.share_content);
                                    }
                                    // Hands the share title and the text built above to
                                    // MyUtil.share with the host context; this branch starts no
                                    // activity of its own.
                                    MyUtil.share(mContext.getResources().getString(R.string.share_title), wxurl, mContext);
                                } else if (tid.equals("22")) {// 收藏
                                    if (YidongApplication.App.isOne()) {
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    // Type 22 starts CollectionActivity at once, with no extras,
                                    // and leaves the listener's intent unset.
                                    Intent collectionIntent = new Intent(mContext, CollectionActivity.class);
                                    mContext.startActivity(collectionIntent);
                                    ((Lindex10Activity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                                } else if (tid.equals("25")) {// 二维码扫描
                                    if (YidongApplication.App.isOne()) {
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    // Type 25 starts CaptureActivity directly, without the record
                                    // data, and then continues to the looper code at the end.
                                    Intent captureIntent = new Intent(mContext, CaptureActivity.class);
                                    mContext.startActivity(captureIntent);
                                    ((Lindex10Activity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                                } else if (tid.equals("23")) {
                                    if (YidongApplication.App.isOne()) {
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    // Type 23 goes through the shared launch block to
                                    // DiyInfoActivity.
                                    intent = new Intent(mContext, DiyInfoActivity.class);
                                } else if (tid.equals("20")) {
                                    // 购物车跳转的时候，带上cartkey
                                    if (YidongApplication.App.isOne()) {
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    String cartkey;
                                    // A fresh cart key is generated on every tap and passed as the
                                    // only extra to the shopping-cart screen.
                                    cartkey = MyUtil.generateCarKey();
                                    Intent cartIntent = new Intent(mContext, ShoppingCarActivity.class);
                                    cartIntent.putExtra("cartkey", cartkey);
                                    // Started here instead of in the shared block, so the cart
                                    // screen receives the cartkey but no data, brandid or name
                                    // extras.
                                    mContext.startActivity(cartIntent);
                                    ((Lindex10Activity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                                } else if (tid.equals("18")) {///广告
                                    if (YidongApplication.App.isOne()) {
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    // Types 18 and 24 open their lists through the shared launch
                                    // block.
                                    intent = new Intent(mContext, AdListActivity.class);
                                } else if (tid.equals("24")) {
                                    if (YidongApplication.App.isOne()) {
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    intent = new Intent(mContext, ThreeAlbumActivity.class);
                                } else if (tid.equals("19")) {//用户中心
                                    // Without a current user, type 19 goes to LoginActivity
                                    // instead and returns before which is set. The extra names
                                    // Lindex10Activity as the screen to use after a successful
                                    // login.
                                    if (YidongApplication.App.getCurrentBean() == null) {
                                        Intent loginIntent = new Intent(mContext,
                                                LoginActivity.class);
                                        loginIntent.putExtra("login_success_activity",
                                                Lindex10Activity.class.getName());
                                        // The return that follows skips Looper.loop, so the thread
                                        // ends after this launch.
                                        mContext.startActivity(loginIntent);
                                        ((Lindex10Activity) mContext).overridePendingTransition(
                                                R.anim.zoomin,
                                                R.anim.zoomout);
                                        return;
                                    }
                                    if (YidongApplication.App.isOne()) {
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    // Reached only when a user is present; opens the personal
                                    // center with the shared extras.
                                    intent = new Intent(mContext, IndividualCenterActivity.class);
                                } else if (tid.equals("29")) {
                                    // Type 29 also needs a current user. If there is none,
                                    // GoLogingActivity is started without extras and the method
                                    // returns before which is set.
                                    if (YidongApplication.App.getCurrentBean() == null) {
                                        Intent loginIntent = new Intent(mContext,
                                                GoLogingActivity.class);
                                        mContext.startActivity(loginIntent);
                                        ((Activity) mContext).overridePendingTransition(
                                                R.anim.zoomin,
                                                R.anim.zoomout);
                                        return;
                                    }
                                    if (YidongApplication.App.isOne()) {
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    // A logged-in tap on type 29 reaches DescriptionActivity
                                    // through the shared block.
                                    intent = new Intent(mContext, DescriptionActivity.class);
                                } else if (bean.getCustomerData().get(0).getTid_N().equals("15")) {
                                    // 已在上面处理
                                } else if (tid.equals("102")) {
                                    if (YidongApplication.App.isOne()) {
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    // Types 102, 101, 16 and 103 each choose a target and fall
                                    // through to the shared launch block.
                                    intent = new Intent(mContext, JZMapActivity.class);
                                } else if (tid.equals("101")) {
                                    if (YidongApplication.App.isOne()) {
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    intent = new Intent(mContext, ForumActivity.class);
                                } else if (tid.equals("16")) {
                                    if (YidongApplication.App.isOne()) {
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    intent = new Intent(mContext, ShengHuoActivity.class);
                                } else if (tid.equals("103")) {
                                    if (YidongApplication.App.isOne()) {
                                        YidongApplication.App.which = 1;
                                    } else if (YidongApplication.App.isTwo()) {
                                        YidongApplication.App.which = 2;
                                    } else if (YidongApplication.App.isThree()) {
                                        YidongApplication.App.which = 3;
                                    } else if (YidongApplication.App.isFour()) {
                                        YidongApplication.App.which = 4;
                                    } else {
                                        YidongApplication.App.which = 0;
                                    }
                                    // Type 103 is the last known code; any code not matched above
                                    // reaches the Toast branch after it.
                                    intent = new Intent(mContext, XinxiIndexActivity.class);
                                } else {
                                    // An unknown code is shown in a long Toast, and the return
                                    // skips both the launch block and Looper.loop.
                                    Toast.makeText((Lindex10Activity) mContext, "id为: " + tid + "  没有找到系统模型", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                // The shared launch block for every branch that only set the
                                // intent. It sends the whole customer-data list under "data", an
                                // empty "brandid" and the cell's name, then plays the zoom
                                // transition.
                                if (intent != null) {
                                    Bundle b = new Bundle();
                                    b.putSerializable("data", bean.getCustomerData());
                                    intent.putExtras(b);
                                    intent.putExtra("brandid", "");
                                    intent.putExtra("name", bean.getName());
                                    mContext.startActivity(intent);
                                    ((Lindex10Activity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                                }
                            } else {
                                // Shown when the bean has no customer-data records, so there is
                                // nothing to dispatch on.
                                Toast.makeText((Lindex10Activity) mContext, "该模块没有数据", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Shown when the host reports no network; the message comes from the
                            // net_error string resource.
                            Toast.makeText((Lindex10Activity) mContext, ((Lindex10Activity) mContext).getString(R.string.net_error), Toast.LENGTH_LONG).show();
                        }
                        // Looper.loop blocks until this thread's looper is quit, so the quit
                        // request must be made first; nothing after loop runs on this thread until
                        // then. While it waits, the loop keeps the thread alive to handle the
                        // Toast's messages.
                        MyUtil.quitLooperLater();
                        Looper.loop();
                    }
                }.start();
            }
        });
        return convertView;
    }

    /**
     * Static, so a holder keeps no reference to the adapter; it caches the views found in a new
     * cell so rebinding skips findViewById.
     */
    public static class MyHolder {
        RelativeLayout rl_bg;
        TextView tv1;
        ImageView iv_img, iv2;
    }

    /**
     * Requests the home index list through the host's mHandler, so the reply is handled by that
     * activity, which fills mDatas. Hosts other than Lindex10Activity and LoadingActivity get no
     * request. The three numeric arguments are passed unchanged to HttpInterface.getIndexList.
     */
    public void getIndexData() {
        if (mContext instanceof Lindex10Activity) {
            // Lindex10Activity host: its mHandler receives the reply.
            HttpInterface.getIndexList(mContext, ((Lindex10Activity) mContext).mHandler, 1, 5, 10);
        } else if (mContext instanceof LoadingActivity) {
            // LoadingActivity host: the same request, with the reply going to that activity's
            // mHandler.
            HttpInterface.getIndexList(mContext, ((LoadingActivity) mContext).mHandler, 1, 5, 10);
        }
    }
}
