/*
 * Lists a seller's coupons, one row per entry in a static list that all instances share, showing
 * title, validity period and quantity. getView inflates or recycles a row and caches its child
 * views in a ViewHolder tag. It then attaches a touch listener that tells a swipe from a tap. A
 * swipe reveals a delete button that posts a DELETE request for the coupon. A tap opens the coupon
 * edit screen with the coupon attached and finishes the hosting BusinessYouHuiQuanActivity.
 */
package com.yd.ydbaihezhongzhi.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.activity.BusinessUpdateYHQActivity;
import com.yd.ydbaihezhongzhi.activity.BusinessYouHuiQuanActivity;
import com.yd.ydbaihezhongzhi.activity.R;
import com.yd.ydbaihezhongzhi.beans.BusinessYouHuiQuanBeans;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.tools.AsyncImageLoader;

import java.util.ArrayList;

public class BusinessYouHuiQuanAdapter extends BaseAdapter {

    private Context mContext;
    private String titleName;
    private Handler mHandler;
    /**
     * Shared by all instances because it is static; row count and row contents come straight from
     * it.
     */
    public static ArrayList<BusinessYouHuiQuanBeans> mDatas = new ArrayList<>();

    /**
     * Set as the row's tag on inflation and read back on reuse and inside the touch listener.
     */
    public static class ViewHolder {
        ImageView pic;
        TextView title;
        TextView limit;
        TextView delete;
        TextView num;
    }

    public BusinessYouHuiQuanAdapter(Context mContext, String titleName, Handler mHandler) {
        this.mContext = mContext;
        this.titleName = titleName;
        this.mHandler = mHandler;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not tied to any coupon.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.coupon_listview_item, null);
            mHolder.pic = (ImageView) convertView.findViewById(R.id.pic);
            mHolder.title = (TextView) convertView.findViewById(R.id.title);

            mHolder.limit = (TextView) convertView.findViewById(R.id.limit);

            mHolder.num = (TextView) convertView.findViewById(R.id.num);

            mHolder.delete = (TextView) convertView.findViewById(R.id.delete);
            convertView.setTag(mHolder);
        } else {

            mHolder = (ViewHolder) convertView.getTag();

        }
        final BusinessYouHuiQuanBeans bcBeans = mDatas.get(position);
        // getImgurl must not return null; no load is started for an empty URL.
        if(bcBeans.getImgurl().length() > 0){
            AsyncImageLoader.ShowView(bcBeans.getImgurl(),mHolder.pic);
        }

        mHolder.title.setText("优惠券名称:" + bcBeans.getTitle());
        mHolder.limit.setText("优惠券时间:" + bcBeans.getStarttime() + "至"
                + bcBeans.getEndtime());
        mHolder.num.setText("优惠券数量:" + bcBeans.getNum());
        // Hidden on every bind because a reused row may carry a delete button left visible by an
        // earlier swipe.
        mHolder.delete.setVisibility(View.GONE);

        convertView.setOnTouchListener(new View.OnTouchListener() {
            private float startX;
            private float endX;
            // Remembers the delete button this listener revealed last, so a later press hides it.
            private TextView curDel_del;

            public boolean onTouch(View v, MotionEvent event) {
                ViewHolder holder = (ViewHolder) v.getTag();

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startX = event.getX();
                    if (curDel_del != null) {
                        curDel_del.setVisibility(View.GONE);
                    }

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    endX = event.getX();
                    if (holder.delete != null) {
                        // A lift more than 10 pixels away horizontally from the press is a swipe,
                        // e.g. 200 to 230 moves 30; a smaller move such as 200 to 205 is a tap.
                        if (Math.abs(startX - endX) > 10) {
                            holder.delete.setVisibility(View.VISIBLE);
                            curDel_del = holder.delete;
                        } else {
                            // The coupon goes under the key "data" and the title under
                            // "titleName"; mContext is then cast to BusinessYouHuiQuanActivity, so
                            // the adapter must be built with that activity.
                            Intent intent = new Intent(mContext,
                                    BusinessUpdateYHQActivity.class);
                            Bundle b = new Bundle();
                            b.putSerializable("data", bcBeans);
                            intent.putExtras(b);
                            intent.putExtra("titleName", titleName);
                            mContext.startActivity(intent);
                            ((BusinessYouHuiQuanActivity) mContext).finish();
                        }
                    }

                }
                // Consuming every event keeps the row's own click handling from running; taps are
                // handled above.
                return true;

            }

        });

        mHolder.delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Posts a DELETE request with this coupon's id and the screen's Handler; mDatas is
                // not changed here.
                HttpInterface.PostCoupon(mContext, mHandler, 1, 69, "DELETE", bcBeans.getCouponid(), "", "", "", "", "");
            }
        });

        return convertView;
    }

}
