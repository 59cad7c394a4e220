/*
 * Fills a list or grid with one tile per IndexBean in mDatas, and turns a tap on a tile into
 * navigation to a module screen. getView picks one of two row layouts by whether the position is
 * even or odd, cycles two fixed drawable arrays for the backgrounds, loads the bean's icon through
 * the application's image loader, and sets the name. Each tap starts a worker thread. That thread
 * checks ImgindexActivity's net_isOK flag and reads the type id of the first
 * CustomerNavigationBean in the bean's customer data. It stores a module number in the shared
 * YidongApplication.App state, then launches the matching activity, usually with the customer
 * data, the name and an empty brandid as extras. The Context passed in must be an
 * ImgindexActivity, because the click path casts it to one.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.yd.ydbaihezhongzhi.activity.ImgindexActivity;
import com.yd.ydbaihezhongzhi.activity.IndividualCenterActivity;
import com.yd.ydbaihezhongzhi.activity.JZMapActivity;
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
import com.yd.ydbaihezhongzhi.activity.SindexActivity;
import com.yd.ydbaihezhongzhi.activity.SmsActivity;
import com.yd.ydbaihezhongzhi.activity.ThreeAlbumActivity;
import com.yd.ydbaihezhongzhi.activity.VideoModelActivity;
import com.yd.ydbaihezhongzhi.activity.XinxiIndexActivity;
import com.yd.ydbaihezhongzhi.beans.CustomerNavigationBean;
import com.yd.ydbaihezhongzhi.beans.IndexBean;
import com.yd.ydbaihezhongzhi.google.core.CaptureActivity;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import java.util.ArrayList;

/**
 * Callers fill the public mDatas list directly, and every count, item and row lookup reads it
 * live. A caller that changes the list must notify the adapter before the view redraws, as with
 * any BaseAdapter.
 */
public class Lindex9Adapter extends BaseAdapter {


    /**
     * Used to inflate rows, read preferences, start activities and show Toasts. The click code
     * casts it to ImgindexActivity, and in one branch to Activity, so it must be that activity and
     * not an application context, or a tap throws ClassCastException.
     */
    private Context mContext;

    /**
     * Positions passed to getItem and getView index straight into this list, so position n always
     * means mDatas.get(n) at the moment of the call.
     */
    public ArrayList<IndexBean> mDatas = new ArrayList<IndexBean>();

    /**
     * Fallback color name, used by the constructor when no color has been stored in preferences.
     */
    String defalutColor="blue";
    /**
     * appColor holds a color name read once, at construction. The constructor keeps the given
     * Context and reads the "appcColor" entry from the private "app_setting_msg" preferences,
     * falling back to defalutColor ("blue") when the entry is absent. A preference written later
     * is not seen by an adapter that already exists.
     */
    String appColor;public Lindex9Adapter(Context ctx) {

        mContext = ctx;
        SharedPreferences sp = mContext.getSharedPreferences("app_setting_msg", Context.MODE_PRIVATE);

         appColor = sp.getString("appcColor", defalutColor);
    }

    @Override
    public int getCount() {
        // An empty mDatas gives zero rows, so the list asks getView for no positions.
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // Behaves like ArrayList.get, so a position outside 0 to size minus one throws
        // IndexOutOfBoundsException.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id names a different bean after items are inserted or
        // removed.
        return position;
    }

    /**
     * Background drawables for the tile container, indexed by position modulo the array's 27
     * entries. The nine drawables e14 to e22 appear three times in the same order, so the
     * background pattern repeats every nine tiles: position 9 gets e14, as position 0 does.
     */
    private int[] bkimg = new int[]{R.drawable.e14, R.drawable.e15, R.drawable.e16, R.drawable.e17, R.drawable.e18, R.drawable.e19, R.drawable.e20, R.drawable.e21, R.drawable.e22
    ,R.drawable.e14, R.drawable.e15, R.drawable.e16, R.drawable.e17, R.drawable.e18,R.drawable.e19, R.drawable.e20, R.drawable.e21, R.drawable.e22
    ,R.drawable.e14, R.drawable.e15, R.drawable.e16, R.drawable.e17, R.drawable.e18,R.drawable.e19, R.drawable.e20, R.drawable.e21, R.drawable.e22};

    /**
     * Foreground drawables for iv_img, 22 entries: er11 to er19 twice, then er11 to er14. Because
     * 22 is not a multiple of nine, the nine-drawable cycle breaks where the array wraps. Position
     * 21 uses er14, and position 22 wraps to index 0, er11, instead of continuing with er15.
     */
    int[] imgs = new int[]{ R.drawable.er11, R.drawable.er12, R.drawable.er13,
            R.drawable.er14, R.drawable.er15, R.drawable.er16, R.drawable.er17,
            R.drawable.er18, R.drawable.er19,R.drawable.er11, R.drawable.er12, R.drawable.er13,
            R.drawable.er14, R.drawable.er15, R.drawable.er16, R.drawable.er17,
            R.drawable.er18, R.drawable.er19,R.drawable.er11, R.drawable.er12, R.drawable.er13,
            R.drawable.er14 };
    /**
     * Builds or refreshes one tile. It chooses a layout, assigns the two background drawables from
     * the position, fills the icon and name from the bean, and attaches a click listener that does
     * all the navigation. A new listener is created on every call, so a view that is bound again
     * carries a listener for the bean it now shows.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Declared final so the anonymous listener below may capture it. Only the four view
        // references are stored in it.
        final MyHolder holder;

        // A holder is reused only when the recycled view carries a tag stored under the key
        // R.layout.item_9. Otherwise a fresh view is inflated and the recycled one is discarded.
        if (convertView != null && convertView.getTag(R.layout.item_9) != null) {
            holder = (MyHolder) convertView.getTag(R.layout.item_9);
        } else {
            // A new holder is made only on the inflate path, and it is filled right after the
            // layout is chosen.
            holder = new MyHolder();

            // Even positions inflate item_9 and odd positions item_9b, so the tiles alternate:
            // position 4 gets item_9 and position 5 gets item_9b. Both layouts must contain rl_bg,
            // tv1, iv2 and iv_img. Otherwise a lookup below returns null and the first setter on
            // it throws.
            if(position%2==0){
                // Inflating with a null root means the parent does not apply the layout_
                // attributes on the XML root, so the root's size comes from the list's defaults.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_9, null);
            }else{
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_9b, null);
            }


// Caches the four child views so later binding can skip findViewById. The casts assume these ids
// have these widget types in both layouts, or a ClassCastException is thrown here.
holder.rl_bg = (RelativeLayout) convertView.findViewById(R.id.rl_bg); holder.tv1 = (TextView) convertView.findViewById(R.id.tv1); holder.iv2 = (ImageView) convertView.findViewById(R.id.iv2); holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            convertView.setTag(Integer.valueOf(R.layout.item_9));
        }

        // Both branches pick the same index, because position % 22 equals position for any
        // position below 22. For example, position 5 uses imgs[5] (er16) either way, and position
        // 30 uses imgs[30 % 22] = imgs[8] (er19).
        if(position<imgs.length){

            // setBackgroundResource replaces the view's background, not its image content, so the
            // drawable is stretched to the view's bounds.
            holder.iv_img.setBackgroundResource(imgs[position]);
        }else{

            holder.iv_img.setBackgroundResource(imgs[position%imgs.length]);
        }

        // Position 25 maps to bkimg[25] (e21), and position 30 maps to bkimg[30 % 27] = bkimg[3]
        // (e17). Setting it on each bind replaces whatever the recycled container showed.
        holder.rl_bg.setBackgroundResource(bkimg[position%bkimg.length]);
        // Read after the drawables are set. It throws if mDatas shrank without the list being
        // refreshed, since the position then lies beyond the end.
        final IndexBean bean = mDatas.get(position);

        // A null or empty icon string skips loading, so nothing is requested for iv2 on that bind.
        if (bean.getIcon()!=null&&bean.getIcon().length()>0) {
            // With a network connection, the loader is asked for the icon by its string. Offline,
            // it is asked only when YidongApplication.mMark already returns a bitmap for that same
            // string, so offline tiles request only icons found there.
            if (MyUtil.checkNet(mContext)) {
                YidongApplication.ImageLoader.setUSBackground(bean.getIcon(), holder.iv2);
            } else {
                if (YidongApplication.mMark.getAsBitmap(bean.getIcon()) != null) {
                    YidongApplication.ImageLoader.setUSBackground(bean.getIcon(), holder.iv2);
                }
            }
        }

        // The tile's caption is the bean's name. The same name is later sent to the opened screen
        // as the "name" extra.
        holder.tv1.setText(bean.getName());

        // A tap acts on the bean captured by this getView call, so it uses whatever bean was bound
        // when this listener was attached. All routing then happens on a separate thread rather
        // than the main thread.
        convertView.setOnClickListener(new View.OnClickListener() {
            // A field of the listener, not a local of onClick. It starts null and keeps its last
            // value between taps on the same listener. Each branch below either assigns it or
            // starts its own local Intent instead.
            Intent intent = null;
            @Override
            public void onClick(View v) {
                // runs on a worker thread with its own Looper so that Toasts can be shown from it
                new Thread(){
                    public void run(){
                        // Looper.prepare must come before any Toast is made on this thread. It
                        // would throw if the thread already had a looper, which cannot happen here
                        // because each tap creates a new Thread.
                        Looper.prepare();
                        // net_isOK is read from the hosting ImgindexActivity. When it is false,
                        // the tap only shows the net_error Toast and opens nothing.
                        if(((ImgindexActivity) mContext).net_isOK){

                            // Only the first entry of the customer data decides the target. A null
                            // or empty list shows a long Toast saying the module has no data.
                            // Entries must be CustomerNavigationBean instances, because they are
                            // cast to that type below.
                            if(bean.getCustomerData()!=null&&bean.getCustomerData().size()>0) {

                                // The event id is set from the first entry before the type is
                                // known, so every path through the chain leaves it changed, an
                                // unknown type included. The tid "1" branch later replaces it with
                                // the bean's own id.
                                YidongApplication.App.seteventid(((CustomerNavigationBean) bean.getCustomerData().get(0)).getId_N());

                                // The type id string chooses the branch below. It must not be
                                // null, because equals is called on it.
                                String tid = ((CustomerNavigationBean) bean.getCustomerData().get(0)).getTid_N();

                                // Each recognised type id runs the same cascade first.
                                // YidongApplication.App.which becomes the number of the first of
                                // isOne, isTwo, isThree and isFour that returns true, checked in
                                // that order, or 0 when none does. So if isTwo and isThree are
                                // both true, which is 2. A branch then either assigns intent for
                                // the shared launch at the end, or starts an activity itself.
                                if (tid.equals("1")) {

                                    //新闻
                                    if(YidongApplication.App.isOne()){
                                        //跳入模块一
                                        YidongApplication.App.which=1;

                                    }else if(YidongApplication.App.isTwo()){
                                        //跳入模块2
                                        YidongApplication.App.which=2;

                                    }else if(YidongApplication.App.isThree()){
                                        //跳入模块3
                                        YidongApplication.App.which=3;
                                    }else if(YidongApplication.App.isFour()){
                                        //跳入模块4
                                        YidongApplication.App.which=4;
                                    }else{
                                        //跳入模块0
                                        YidongApplication.App.which=0;
                                    }
                                    // Of all the branches, only the news type stores a tid in
                                    // application state.
                                    YidongApplication.App.setTid("1");

                                    // Overrides the event id taken from the first customer entry,
                                    // so NewsActivity is opened with the tile's own id recorded
                                    // instead.
                                    YidongApplication.App.seteventid(bean.getId_N());

                                    intent = new Intent(mContext, NewsActivity.class);
                                }
                                else if (tid.equals("26")) {

                                    // Type 26 keeps the event id from the first customer entry and
                                    // only sets which before choosing CircleActivity.
                                    if(YidongApplication.App.isOne()){
                                        //跳入模块一
                                        YidongApplication.App.which=1;

                                    }else if(YidongApplication.App.isTwo()){
                                        //跳入模块2
                                        YidongApplication.App.which=2;

                                    }else if(YidongApplication.App.isThree()){
                                        //跳入模块3
                                        YidongApplication.App.which=3;
                                    }else if(YidongApplication.App.isFour()){
                                        //跳入模块4
                                        YidongApplication.App.which=4;
                                    }else{
                                        //跳入模块0
                                        YidongApplication.App.which=0;
                                    }
                                    // Assigning intent, rather than starting here, lets the shared
                                    // block attach the customer list, the name and brandid.
                                    intent = new Intent(mContext, CircleActivity.class);


                                } else if (tid.equals("27")) {

                                    //跳转视频相册界面
                                    if(YidongApplication.App.isOne()){
                                        //跳入模块一
                                        YidongApplication.App.which=1;

                                    }else if(YidongApplication.App.isTwo()){
                                        //跳入模块2
                                        YidongApplication.App.which=2;

                                    }else if(YidongApplication.App.isThree()){
                                        //跳入模块3
                                        YidongApplication.App.which=3;
                                    }else if(YidongApplication.App.isFour()){
                                        //跳入模块4
                                        YidongApplication.App.which=4;
                                    }else{
                                        //跳入模块0
                                        YidongApplication.App.which=0;
                                    }
                                    // Type 27 leads to VideoModelActivity, and its extras are
                                    // added by the shared launch block.
                                    intent = new Intent(mContext, VideoModelActivity.class);


                                }

                                else if (tid.equals("2")) {
                                    //相册
                                    if(YidongApplication.App.isOne()){
                                        //跳入模块一
                                        YidongApplication.App.which=1;

                                    }else if(YidongApplication.App.isTwo()){
                                        //跳入模块2
                                        YidongApplication.App.which=2;

                                    }else if(YidongApplication.App.isThree()){
                                        //跳入模块3
                                        YidongApplication.App.which=3;
                                    }else if(YidongApplication.App.isFour()){
                                        //跳入模块4
                                        YidongApplication.App.which=4;
                                    }else{
                                        //跳入模块0
                                        YidongApplication.App.which=0;
                                    }

                                    // Type 2 leads to AlbumActivity. Like every assigning branch,
                                    // it passes on the bean's whole customer list, not just the
                                    // first entry used for routing.
                                    intent = new Intent(mContext, AlbumActivity.class);
                                } else if (tid.equals("3")) {


                                    if(YidongApplication.App.isOne()){
                                        //跳入模块一
                                        YidongApplication.App.which=1;

                                    }else if(YidongApplication.App.isTwo()){
                                        //跳入模块2
                                        YidongApplication.App.which=2;

                                    }else if(YidongApplication.App.isThree()){
                                        //跳入模块3
                                        YidongApplication.App.which=3;
                                    }else if(YidongApplication.App.isFour()){
                                        //跳入模块4
                                        YidongApplication.App.which=4;
                                    }else{
                                        //跳入模块0
                                        YidongApplication.App.which=0;
                                    }
                                    // Type 3 leads to CommodityActivity through the shared block.
                                    intent = new Intent(mContext, CommodityActivity.class);
                                } else if(tid.equals("31")){
                                    if(YidongApplication.App.isOne()){
                                        //跳入模块一
                                        YidongApplication.App.which=1;

                                    }else if(YidongApplication.App.isTwo()){
                                        //跳入模块2
                                        YidongApplication.App.which=2;

                                    }else if(YidongApplication.App.isThree()){
                                        //跳入模块3
                                        YidongApplication.App.which=3;
                                    }else if(YidongApplication.App.isFour()){
                                        //跳入模块4
                                        YidongApplication.App.which=4;
                                    }else{
                                        //跳入模块0
                                        YidongApplication.App.which=0;
                                    }
                                    // Type 31 builds its own launch: MyWebViewActivity with
                                    // ZXing_Result set to "31" and none of the shared data, name
                                    // or brandid extras.
                                    intent=new Intent(mContext,MyWebViewActivity.class);

                                    intent.putExtra("ZXing_Result", "31");

                                    // Started here rather than in the shared block. The cast just
                                    // after is to Activity, the only branch that does not cast to
                                    // ImgindexActivity for the transition.
                                    mContext.startActivity(intent);

                                    ((Activity)mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                                    // Returning from run ends the thread before the shared extras
                                    // and before MyUtil.quitLooperLater and Looper.loop, so this
                                    // thread never enters its looper.
                                    return;
                                }else if (tid.equals("4")) {

                                    if(YidongApplication.App.isOne()){
                                        //跳入模块一
                                        YidongApplication.App.which=1;

                                    }else if(YidongApplication.App.isTwo()){
                                        //跳入模块2
                                        YidongApplication.App.which=2;

                                    }else if(YidongApplication.App.isThree()){
                                        //跳入模块3
                                        YidongApplication.App.which=3;
                                    }else if(YidongApplication.App.isFour()){
                                        //跳入模块4
                                        YidongApplication.App.which=4;
                                    }else{
                                        //跳入模块0
                                        YidongApplication.App.which=0;
                                    }
                                    // Type 4 leads to SignUpActivity through the shared block.
                                    intent = new Intent(mContext, SignUpActivity.class);
                                } else if (tid.equals("5")) {

                                    if(YidongApplication.App.isOne()){
                                        //跳入模块一
                                        YidongApplication.App.which=1;

                                    }else if(YidongApplication.App.isTwo()){
                                        //跳入模块2
                                        YidongApplication.App.which=2;

                                    }else if(YidongApplication.App.isThree()){
                                        //跳入模块3
                                        YidongApplication.App.which=3;
                                    }else if(YidongApplication.App.isFour()){
                                        //跳入模块4
                                        YidongApplication.App.which=4;
                                    }else{
                                        //跳入模块0
                                        YidongApplication.App.which=0;
                                    }
                                    // Type 5 leads to CouponListActivity through the shared block,
                                    // so it receives "data", "name" and an empty "brandid".
                                    intent = new Intent(mContext, CouponListActivity.class);
                                } else if (tid.equals("6")) {
                                    if(YidongApplication.App.isOne()){
                                        //跳入模块一
                                        YidongApplication.App.which=1;

                                    }else if(YidongApplication.App.isTwo()){
                                        //跳入模块2
                                        YidongApplication.App.which=2;

                                    }else if(YidongApplication.App.isThree()){
                                        //跳入模块3
                                        YidongApplication.App.which=3;
                                    }else if(YidongApplication.App.isFour()){
                                        //跳入模块4
                                        YidongApplication.App.which=4;
                                    }else{
                                        //跳入模块0
                                        YidongApplication.App.which=0;
                                    }
                                    // Type 6 leads to MyMapActivity, launched by the shared block.
                                    intent = new Intent(mContext, MyMapActivity.class);

                                } else if (tid.equals("7")) {

                                    if(YidongApplication.App.isOne()){
                                        //跳入模块一
                                        YidongApplication.App.which=1;

                                    }else if(YidongApplication.App.isTwo()){
                                        //跳入模块2
                                        YidongApplication.App.which=2;

                                    }else if(YidongApplication.App.isThree()){
                                        //跳入模块3
                                        YidongApplication.App.which=3;
                                    }else if(YidongApplication.App.isFour()){
                                        //跳入模块4
                                        YidongApplication.App.which=4;
                                    }else{
                                        //跳入模块0
                                        YidongApplication.App.which=0;
                                    }
                                    // Type 7 leads to SmsActivity, launched by the shared block.
                                    intent = new Intent(mContext, SmsActivity.class);
                                } else if (tid.equals("8")) {

                                    if(YidongApplication.App.isOne()){
                                        //跳入模块一
                                        YidongApplication.App.which=1;

                                    }else if(YidongApplication.App.isTwo()){
                                        //跳入模块2
                                        YidongApplication.App.which=2;

                                    }else if(YidongApplication.App.isThree()){
                                        //跳入模块3
                                        YidongApplication.App.which=3;
                                    }else if(YidongApplication.App.isFour()){
                                        //跳入模块4
                                        YidongApplication.App.which=4;
                                    }else{
                                        //跳入模块0
                                        YidongApplication.App.which=0;
                                    }
                                    // Type 8 leads to AboutUsActivity, launched by the shared
                                    // block.
                                    intent = new Intent(mContext, AboutUsActivity.class);
                                } else if (tid.equals("9")) {
                                    // module 9 opens no page

                                } else if (tid.equals("10")) {
                                    if(YidongApplication.App.isOne()){
                                        //跳入模块一
                                        YidongApplication.App.which=1;

                                    }else if(YidongApplication.App.isTwo()){
                                        //跳入模块2
                                        YidongApplication.App.which=2;

                                    }else if(YidongApplication.App.isThree()){
                                        //跳入模块3
                                        YidongApplication.App.which=3;
                                    }else if(YidongApplication.App.isFour()){
                                        //跳入模块4
                                        YidongApplication.App.which=4;
                                    }else{
                                        //跳入模块0
                                        YidongApplication.App.which=0;
                                    }
                                    // Type 10 leads to AskActivity, launched by the shared block.
                                    intent = new Intent(mContext, AskActivity.class);
                                } else if (tid.equals("11")) {

                                    if(YidongApplication.App.isOne()){
                                        //跳入模块一
                                        YidongApplication.App.which=1;

                                    }else if(YidongApplication.App.isTwo()){
                                        //跳入模块2
                                        YidongApplication.App.which=2;

                                    }else if(YidongApplication.App.isThree()){
                                        //跳入模块3
                                        YidongApplication.App.which=3;
                                    }else if(YidongApplication.App.isFour()){
                                        //跳入模块4
                                        YidongApplication.App.which=4;
                                    }else{
                                        //跳入模块0
                                        YidongApplication.App.which=0;
                                    }
                                    // Type 11 leads to OnlineServiceActivity, launched by the
                                    // shared block.
                                    intent = new Intent(mContext, OnlineServiceActivity.class);
                                } else if (tid.equals("12")) {

                                    if(YidongApplication.App.isOne()){
                                        //跳入模块一
                                        YidongApplication.App.which=1;

                                    }else if(YidongApplication.App.isTwo()){
                                        //跳入模块2
                                        YidongApplication.App.which=2;

                                    }else if(YidongApplication.App.isThree()){
                                        //跳入模块3
                                        YidongApplication.App.which=3;
                                    }else if(YidongApplication.App.isFour()){
                                        //跳入模块4
                                        YidongApplication.App.which=4;
                                    }else{
                                        //跳入模块0
                                        YidongApplication.App.which=0;
                                    }
                                    // Type 12 leads to NewsCommentActivity. Unlike type 1, it does
                                    // not set the application tid or override the event id.
                                    intent = new Intent(mContext, NewsCommentActivity.class);

                                } else if (tid.equals("13")) {

                                    if(YidongApplication.App.isOne()){
                                        //跳入模块一
                                        YidongApplication.App.which=1;

                                    }else if(YidongApplication.App.isTwo()){
                                        //跳入模块2
                                        YidongApplication.App.which=2;

                                    }else if(YidongApplication.App.isThree()){
                                        //跳入模块3
                                        YidongApplication.App.which=3;
                                    }else if(YidongApplication.App.isFour()){
                                        //跳入模块4
                                        YidongApplication.App.which=4;
                                    }else{
                                        //跳入模块0
                                        YidongApplication.App.which=0;
                                    }
                                    // Type 13 leads to FAQActivity, launched by the shared block.
                                    intent = new Intent(mContext, FAQActivity.class);
                                } else if (tid.equals("14")) {
                                    //搜索
                                    if(YidongApplication.App.isOne()){
                                        //跳入模块一
                                        YidongApplication.App.which=1;

                                    }else if(YidongApplication.App.isTwo()){
                                        //跳入模块2
                                        YidongApplication.App.which=2;

                                    }else if(YidongApplication.App.isThree()){
                                        //跳入模块3
                                        YidongApplication.App.which=3;
                                    }else if(YidongApplication.App.isFour()){
                                        //跳入模块4
                                        YidongApplication.App.which=4;
                                    }else{
                                        //跳入模块0
                                        YidongApplication.App.which=0;
                                    }
                                    // Type 14 leads to SearchActivity, launched by the shared
                                    // block.
                                    intent = new Intent(mContext, SearchActivity.class);
                                } else if (tid.equals("15")) {
                                    if(YidongApplication.App.isOne()){
                                        //跳入模块一
                                        YidongApplication.App.which=1;

                                    }else if(YidongApplication.App.isTwo()){
                                        //跳入模块2
                                        YidongApplication.App.which=2;

                                    }else if(YidongApplication.App.isThree()){
                                        //跳入模块3
                                        YidongApplication.App.which=3;
                                    }else if(YidongApplication.App.isFour()){
                                        //跳入模块4
                                        YidongApplication.App.which=4;
                                    }else{
                                        //跳入模块0
                                        YidongApplication.App.which=0;
                                    }
                                    // Type 15 leads to DiyActivity. Because this test comes first
                                    // in the chain, a tid of "15" is settled here.
                                    intent = new Intent(mContext, DiyActivity.class);
                                } else if (tid.equals("17")) {
                                    //单页

                                    if(YidongApplication.App.isOne()){
                                        //跳入模块一
                                        YidongApplication.App.which=1;

                                    }else if(YidongApplication.App.isTwo()){
                                        //跳入模块2
                                        YidongApplication.App.which=2;

                                    }else if(YidongApplication.App.isThree()){
                                        //跳入模块3
                                        YidongApplication.App.which=3;
                                    }else if(YidongApplication.App.isFour()){
                                        //跳入模块4
                                        YidongApplication.App.which=4;
                                    }else{
                                        //跳入模块0
                                        YidongApplication.App.which=0;
                                    }
                                    // Type 17 leads to OnePagerActivity, launched by the shared
                                    // block.
                                    intent = new Intent(mContext, OnePagerActivity.class);
                                }
                                else if (tid.equals("21")) {

                                    if(YidongApplication.App.isOne()){
                                        //跳入模块一
                                        YidongApplication.App.which=1;

                                    }else if(YidongApplication.App.isTwo()){
                                        //跳入模块2
                                        YidongApplication.App.which=2;

                                    }else if(YidongApplication.App.isThree()){
                                        //跳入模块3
                                        YidongApplication.App.which=3;
                                    }else if(YidongApplication.App.isFour()){
                                        //跳入模块4
                                        YidongApplication.App.which=4;
                                    }else{
                                        //跳入模块0
                                        YidongApplication.App.which=0;
                                    }
                                    // Type 21 starts no activity in this branch. When a style bean
                                    // is present, it hands mContext to
                                    // HttpInterface.getIndexShare. Without a style bean, the tap
                                    // only updates which and the event id.
                                    if (YidongApplication.App.getStyleBean()!=null) {
                                        HttpInterface.getIndexShare(mContext);
                                    }
                                } else if (tid.equals("22")) {
                                    //收藏
                                    if(YidongApplication.App.isOne()){
                                        //跳入模块一
                                        YidongApplication.App.which=1;

                                    }else if(YidongApplication.App.isTwo()){
                                        //跳入模块2
                                        YidongApplication.App.which=2;

                                    }else if(YidongApplication.App.isThree()){
                                        //跳入模块3
                                        YidongApplication.App.which=3;
                                    }else if(YidongApplication.App.isFour()){
                                        //跳入模块4
                                        YidongApplication.App.which=4;
                                    }else{
                                        //跳入模块0
                                        YidongApplication.App.which=0;
                                    }
                                    // Type 22 starts CollectionActivity with a local Intent that
                                    // carries no extras. It has no return, so control goes on to
                                    // the shared check on the listener's intent field and then to
                                    // the looper steps.
                                    Intent intent3=new Intent(mContext, CollectionActivity.class);

                                    // startActivity is called from the worker thread with the
                                    // Activity context, so no new-task flag is needed.
                                    mContext.startActivity(intent3);

                                    ((ImgindexActivity)mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                                }
                                else if (tid.equals("25")) {
                                    if(YidongApplication.App.isOne()){
                                        //跳入模块一
                                        YidongApplication.App.which=1;

                                    }else if(YidongApplication.App.isTwo()){
                                        //跳入模块2
                                        YidongApplication.App.which=2;

                                    }else if(YidongApplication.App.isThree()){
                                        //跳入模块3
                                        YidongApplication.App.which=3;
                                    }else if(YidongApplication.App.isFour()){
                                        //跳入模块4
                                        YidongApplication.App.which=4;
                                    }else{
                                        //跳入模块0
                                        YidongApplication.App.which=0;
                                    }
                                    // Type 25 starts CaptureActivity the same way: a local Intent
                                    // with no extras, no return, and the zoom transition on
                                    // ImgindexActivity.
                                    Intent intent3=new Intent(mContext,CaptureActivity.class);

                                    mContext.startActivity(intent3);

                                    ((ImgindexActivity)mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                                }
                                else if (tid.equals("23")) {
                                    //模块23 完善信息模块
                                    if(YidongApplication.App.isOne()){
                                        //跳入模块一
                                        YidongApplication.App.which=1;

                                    }else if(YidongApplication.App.isTwo()){
                                        //跳入模块2
                                        YidongApplication.App.which=2;

                                    }else if(YidongApplication.App.isThree()){
                                        //跳入模块3
                                        YidongApplication.App.which=3;
                                    }else if(YidongApplication.App.isFour()){
                                        //跳入模块4
                                        YidongApplication.App.which=4;
                                    }else{
                                        //跳入模块0
                                        YidongApplication.App.which=0;
                                    }
                                    // Type 23 leads to DiyInfoActivity, launched by the shared
                                    // block.
                                    intent = new Intent(mContext, DiyInfoActivity.class);
                                }
                                else if (tid.equals("20")) {
                                    //模块20  购物车 模块

                                    if(YidongApplication.App.isOne()){
                                        //跳入模块一
                                        YidongApplication.App.which=1;

                                    }else if(YidongApplication.App.isTwo()){
                                        //跳入模块2
                                        YidongApplication.App.which=2;

                                    }else if(YidongApplication.App.isThree()){
                                        //跳入模块3
                                        YidongApplication.App.which=3;
                                    }else if(YidongApplication.App.isFour()){
                                        //跳入模块4
                                        YidongApplication.App.which=4;
                                    }else{
                                        //跳入模块0
                                        YidongApplication.App.which=0;
                                    }
                                    // Type 20 asks MyUtil.generateCarKey for a cart key on every
                                    // tap and hands it to ShoppingCarActivity. The shared data,
                                    // name and brandid extras are not added to this local Intent.
                                    String cartkey=MyUtil.generateCarKey();

                                    Intent intent2 = new Intent(mContext, ShoppingCarActivity.class);
                                    // Passed under the key "cartkey", which is the only extra this
                                    // launch carries.
                                    intent2.putExtra("cartkey", cartkey);

                                    mContext.startActivity(intent2);

                                    ((ImgindexActivity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                                }
                                else if (tid.equals("18")) {
                                    //模块18 广告列表
                                    if(YidongApplication.App.isOne()){
                                        //跳入模块一
                                        YidongApplication.App.which=1;

                                    }else if(YidongApplication.App.isTwo()){
                                        //跳入模块2
                                        YidongApplication.App.which=2;

                                    }else if(YidongApplication.App.isThree()){
                                        //跳入模块3
                                        YidongApplication.App.which=3;
                                    }else if(YidongApplication.App.isFour()){
                                        //跳入模块4
                                        YidongApplication.App.which=4;
                                    }else{
                                        //跳入模块0
                                        YidongApplication.App.which=0;
                                    }
                                    // Type 18 leads to AdListActivity, launched by the shared
                                    // block.
                                    intent = new Intent(mContext, AdListActivity.class);
                                }

                                else if (tid.equals("24")) {
                                    if(YidongApplication.App.isOne()){
                                        //跳入模块一
                                        YidongApplication.App.which=1;

                                    }else if(YidongApplication.App.isTwo()){
                                        //跳入模块2
                                        YidongApplication.App.which=2;

                                    }else if(YidongApplication.App.isThree()){
                                        //跳入模块3
                                        YidongApplication.App.which=3;
                                    }else if(YidongApplication.App.isFour()){
                                        //跳入模块4
                                        YidongApplication.App.which=4;
                                    }else{
                                        //跳入模块0
                                        YidongApplication.App.which=0;
                                    }
                                    // Type 24 leads to ThreeAlbumActivity, launched by the shared
                                    // block.
                                    intent = new Intent(mContext, ThreeAlbumActivity.class);
                                }
                                else if (tid.equals("19")) {
                                    //个人中心
                                    if (YidongApplication.App.getCurrentBean()==null) {

                                        // With no current user, type 19 opens LoginActivity and
                                        // skips the which cascade. It passes ImgindexActivity's
                                        // class name under "login_success_activity".
                                        Intent intent2 = new Intent(mContext, LoginActivity.class);
                                        intent2.putExtra("login_success_activity", ImgindexActivity.class.getName());

                                        mContext.startActivity(intent2);
                                        ((ImgindexActivity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                                        // Returns before the shared launch and the looper steps,
                                        // as the other early returns do.
                                        return;
                                    }else{
                                        // The cascade runs only on the logged-in path, so a
                                        // logged-out tap on type 19 leaves which as it was.
                                        if(YidongApplication.App.isOne()){
                                            //跳入模块一
                                            YidongApplication.App.which=1;

                                        }else if(YidongApplication.App.isTwo()){
                                            //跳入模块2
                                            YidongApplication.App.which=2;

                                        }else if(YidongApplication.App.isThree()){
                                            //跳入模块3
                                            YidongApplication.App.which=3;
                                        }else if(YidongApplication.App.isFour()){
                                            //跳入模块4
                                            YidongApplication.App.which=4;
                                        }else{
                                            //跳入模块0
                                            YidongApplication.App.which=0;
                                        }
                                        // A logged-in tap on type 19 reaches
                                        // IndividualCenterActivity through the shared block, with
                                        // the usual extras.
                                        intent = new Intent(mContext, IndividualCenterActivity.class);
                                    }
                                }


                                else if (tid.equals("29")) {
                                    //我的资料
                                    if (YidongApplication.App.getCurrentBean()==null) {

                                        // A logged-out tap on type 29 opens GoLogingActivity with
                                        // no extras. Type 19 instead uses LoginActivity with a
                                        // class-name extra.
                                        Intent intent2 = new Intent(mContext, GoLogingActivity.class);

                                        mContext.startActivity(intent2);
                                        ((ImgindexActivity)mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                                        // Skips the shared launch and the looper steps, so which
                                        // is not updated on this path.
                                        return;
                                    }else {
                                        if(YidongApplication.App.isOne()){
                                            //跳入模块一
                                            YidongApplication.App.which=1;

                                        }else if(YidongApplication.App.isTwo()){
                                            //跳入模块2
                                            YidongApplication.App.which=2;

                                        }else if(YidongApplication.App.isThree()){
                                            //跳入模块3
                                            YidongApplication.App.which=3;
                                        }else if(YidongApplication.App.isFour()){
                                            //跳入模块4
                                            YidongApplication.App.which=4;
                                        }else{
                                            //跳入模块0
                                            YidongApplication.App.which=0;
                                        }
                                        // A logged-in tap on type 29 opens DescriptionActivity
                                        // through the shared block.
                                        intent = new Intent(mContext, DescriptionActivity.class);
                                    }


                                }



                                else if (((CustomerNavigationBean) bean.getCustomerData().get(0)).getTid_N().equals("15")) {


                                }

                                else if (tid.equals("102")) {

                                    // Type 102 sets which, then leads to JZMapActivity through the
                                    // shared block.
                                    if(YidongApplication.App.isOne()){
                                        //跳入模块一
                                        YidongApplication.App.which=1;

                                    }else if(YidongApplication.App.isTwo()){
                                        //跳入模块2
                                        YidongApplication.App.which=2;

                                    }else if(YidongApplication.App.isThree()){
                                        //跳入模块3
                                        YidongApplication.App.which=3;
                                    }else if(YidongApplication.App.isFour()){
                                        //跳入模块4
                                        YidongApplication.App.which=4;
                                    }else{
                                        //跳入模块0
                                        YidongApplication.App.which=0;
                                    }

                                    // Sent the customer list, the name and an empty brandid like
                                    // the other assigning branches.
                                    intent = new Intent(mContext, JZMapActivity.class);
                                }else if (tid.equals("101")) {
                                    if(YidongApplication.App.isOne()){
                                        //跳入模块一
                                        YidongApplication.App.which=1;

                                    }else if(YidongApplication.App.isTwo()){
                                        //跳入模块2
                                        YidongApplication.App.which=2;

                                    }else if(YidongApplication.App.isThree()){
                                        //跳入模块3
                                        YidongApplication.App.which=3;
                                    }else if(YidongApplication.App.isFour()){
                                        //跳入模块4
                                        YidongApplication.App.which=4;
                                    }else{
                                        //跳入模块0
                                        YidongApplication.App.which=0;
                                    }
                                    // Type 101 leads to ForumActivity, launched by the shared
                                    // block.
                                    intent = new Intent(mContext, ForumActivity.class);
                                }else if (tid.equals("16")) {


                                    // Type 16 runs the same cascade before choosing
                                    // ShengHuoActivity.
                                    if(YidongApplication.App.isOne()){
                                        //跳入模块一
                                        YidongApplication.App.which=1;

                                    }else if(YidongApplication.App.isTwo()){
                                        //跳入模块2
                                        YidongApplication.App.which=2;

                                    }else if(YidongApplication.App.isThree()){
                                        //跳入模块3
                                        YidongApplication.App.which=3;
                                    }else if(YidongApplication.App.isFour()){
                                        //跳入模块4
                                        YidongApplication.App.which=4;
                                    }else{
                                        //跳入模块0
                                        YidongApplication.App.which=0;
                                    }

                                    // Launched by the shared block with the usual three extras.
                                    intent = new Intent(mContext, ShengHuoActivity.class);
                                }
                                else if (tid.equals("103")) {


                                    if(YidongApplication.App.isOne()){
                                        //跳入模块一
                                        YidongApplication.App.which=1;

                                    }else if(YidongApplication.App.isTwo()){
                                        //跳入模块2
                                        YidongApplication.App.which=2;

                                    }else if(YidongApplication.App.isThree()){
                                        //跳入模块3
                                        YidongApplication.App.which=3;
                                    }else if(YidongApplication.App.isFour()){
                                        //跳入模块4
                                        YidongApplication.App.which=4;
                                    }else{
                                        //跳入模块0
                                        YidongApplication.App.which=0;
                                    }

                                    // Type 103 leads to XinxiIndexActivity, launched by the shared
                                    // block.
                                    intent = new Intent(mContext, XinxiIndexActivity.class);
                                }
                                else {
                                    // Any type id not tested above shows a long Toast that quotes
                                    // the id and says no system model was found. For example, tid
                                    // "40" yields a message that contains "id为: 40".
                                    Toast.makeText(((ImgindexActivity) mContext), "id为: " + tid + "  没有找到系统模型", Toast.LENGTH_LONG).show();

                                    // Returns before the shared launch, so no activity is started
                                    // for an unknown type.
                                    return;
                                }

                                // Reached by the branches that only assign intent, and by those
                                // that fall through after their own work (21, 22, 25 and 20). A
                                // null intent here means nothing more is started.
                                if (intent != null) {
                                    Bundle b = new Bundle();
                                    // The whole customer data list goes under "data".
                                    // putSerializable requires a Serializable value, and the
                                    // receiving activity must read it back with the same key.
                                    b.putSerializable("data", bean.getCustomerData());

                                    intent.putExtras(b);
                                    // The tile caption is forwarded as "name", so the opened
                                    // screen can show the same title.
                                    intent.putExtra("name", bean.getName());
                                    // brandid is always the empty string on this path.
                                    intent.putExtra("brandid", "");

                                    // The zoomin and zoomout transition follows every start on
                                    // this path, matching the branches that start activities
                                    // themselves.
                                    mContext.startActivity(intent);
                                    ((ImgindexActivity) mContext).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                                }

                            }else{
                                // Shown when the bean has no customer entries, so there is no type
                                // id to route on.
                                Toast.makeText(((ImgindexActivity) mContext), "该模块没有数据", Toast.LENGTH_LONG).show();
                            }

                        } else {
                            // The message text comes from the net_error string resource of the
                            // hosting activity.
                            Toast.makeText(((ImgindexActivity) mContext), ((ImgindexActivity) mContext).getString(R.string.net_error), Toast.LENGTH_LONG).show();
                        }

                        // Scheduled before loop() because loop() blocks until the looper quits.
                        // Any statement placed after loop() runs only once that has happened.
                        MyUtil.quitLooperLater();
                        // Keeps this thread alive to process its message queue, so the Toasts
                        // created above can be shown.
                        Looper.loop();
                    }
                }.start();
            }
        });

        return convertView;
    }


    /**
     * Holds the four views of one tile, so binding can set them without searching the hierarchy
     * again. Being static, it keeps no reference to the adapter.
     */
    public static class MyHolder {


/**
 * rl_bg gets the bkimg background, iv_img the imgs background, iv2 the loaded icon and tv1 the
 * bean name.
 */
RelativeLayout rl_bg; ImageView iv_img;ImageView iv2; TextView tv1;

    }


}
