/*
 * Places one map marker per supplied GeoPoint and ties each marker to the BusinessCardBean at the
 * same index. The constructor fills a shared static item list and calls populate, and the map then
 * reads the items back through size and createItem. Tapping a marker moves AboutUsMapActivity's
 * popup onto that point and fills it with the bean's name and address. A click on the popup then
 * opens MerchantsActivity with that bean, and a tap elsewhere on the map hides the popup first.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;
import com.baidu.mapapi.Projection;
import com.yd.ydbaihezhongzhi.beans.BusinessCardBean;

import java.util.ArrayList;
import java.util.List;

class OverItemT_AboutUsMap extends ItemizedOverlay<OverlayItem> {
	private Drawable marker;// OverlayItem的Marker
	private Context mContext;// 当前的Context
	/**
	 * Static, so every instance shares it; each construction clears and refills it, which replaces
	 * the items of any earlier overlay.
	 */
	private static final List<OverlayItem> mGeoList = new ArrayList<OverlayItem>();
	public static List<GeoPoint> listGeoPoints = new ArrayList<GeoPoint>();
	public static ArrayList<BusinessCardBean> mDatas = new ArrayList<BusinessCardBean>();

	public OverItemT_AboutUsMap(Drawable marker, Context context,
			List<GeoPoint> listGeoPoints,ArrayList<BusinessCardBean> mDatas) {
		super(boundCenterBottom(marker));
		this.marker = marker;
		this.mContext = context;
		// These assignments write the static fields, so getsHOW and onTap read the most recently
		// passed lists; mDatas must hold a bean at every index that listGeoPoints has a point, or
		// onTap fails with an index error.
		this.listGeoPoints = listGeoPoints;
		this.mDatas = mDatas;
		mGeoList.clear();
		if (listGeoPoints != null && listGeoPoints.size() > 0) {
			for (int i = 0; i < listGeoPoints.size(); i++) {
				System.out.println(listGeoPoints.get(i).getLatitudeE6() + "");
				mGeoList.add(new OverlayItem(listGeoPoints.get(i), "", ""));
			}
		}
		// populate must run after mGeoList is filled, because it asks size and createItem for the
		// items.
		populate();
	}

	@Override
	public void draw(Canvas canvas, MapView mapView,
			boolean shadow) {
		// draw all items
		final Projection projection = mapView.getProjection();
		int size = size();
		// Items built by the constructor have empty titles, so the text drawn here is empty;
		// super.draw runs after this loop, so markers are painted over any text.
		for (int i = size - 1; i >= 0; i--) {
			OverlayItem overLayItem = getItem(i);
			String title = overLayItem.getTitle();

			// 绘制在屏幕上的点
			Point point = projection.toPixels(overLayItem.getPoint(), null);

			// 绘制文本
			Paint paintText = new Paint();
			paintText.setColor(Color.BLUE);
			paintText.setTextSize(15);
			canvas.drawText(title, point.x - 30, point.y, paintText); // 绘制文本

		}
		super.draw(canvas, mapView, shadow);
		// 调整一个drawable边界，使得(0,0)是这个marker的底部中心
		boundCenterBottom(marker);
	}

	@Override
	protected OverlayItem createItem(int i) {
		return mGeoList.get(i);
	}

	@Override
	public int size() {
		return mGeoList.size();
	}

	@Override
	protected boolean onTap(int i) {
		// 生成一个弹出框
		setFocus(mGeoList.get(i));
		getsHOW(i);
		final BusinessCardBean bean = mDatas.get(i);
		AboutUsMapActivity.nameTxt.setText(bean.getCname());
		AboutUsMapActivity.addressTxt.setText(bean.getAddress());
		AboutUsMapActivity.mPopView.setVisibility(View.VISIBLE);
		AboutUsMapActivity.mPopView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(mContext,MerchantsActivity.class);
				Bundle b =new Bundle();
				b.putSerializable("clickedBean", bean);
				intent.putExtras(b);
				mContext.startActivity(intent);
				((Activity)mContext).overridePendingTransition(R.anim.zoomin,R.anim.zoomout);
			}
		});

		return true;
	}

	// 自己实现的toast

	protected void makeToast(String msg) {
		Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.BOTTOM, 0, 50);
		toast.show();
	}

	@Override
	public boolean onTap(GeoPoint p, MapView mapview) {
		// Hides the popup on every map tap; if the tap hit a marker, super.onTap goes on to
		// onTap(int), which shows the popup again at that marker.
		AboutUsMapActivity.mPopView.setVisibility(View.GONE);
		return super.onTap(p, mapview);// 当没有处理点击事件时，需要返回super.onTap(p,
										// mapview)
										// 这样才能处理OverlayItem的点击事件
	}

	public static void getsHOW(int postion) {
		GeoPoint geoPoint = listGeoPoints.get(postion);
		AboutUsMapActivity.mapView.updateViewLayout(AboutUsMapActivity.mPopView, new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, geoPoint,
				MapView.LayoutParams.BOTTOM_CENTER));
		// Stores the bean so the activity knows which business the visible popup belongs to.
		AboutUsMapActivity.clickBean = mDatas.get(postion);
		AboutUsMapActivity.mPopView.setVisibility(View.VISIBLE);
	}

}
