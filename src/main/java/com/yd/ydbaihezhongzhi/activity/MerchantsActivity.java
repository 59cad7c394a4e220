/*
 * Shows a business card for a place picked on a map, read from the "clickedBean" extra, which must
 * be a BusinessCardBean, a ShengHuoDetailBean or a LifeDetailBean, since the else branch casts to
 * the last. Name, address, phone, HTML intro and image are taken into locals and the tel field and
 * written to the views. Tapping the phone line dials the stored number.
 */
package com.yd.ydbaihezhongzhi.activity;

import java.io.Serializable;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.beans.BusinessCardBean;
import com.yd.ydbaihezhongzhi.beans.LifeDetailBean;
import com.yd.ydbaihezhongzhi.beans.ShengHuoDetailBean;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.tools.AsyncImageLoader;

/**
 * 地图上点中的商家的名片（clickedBean：公司名片、生活信息或商家详情）：名称、地址、电话（点击拨打）、介绍和图片
 */
public class MerchantsActivity extends BaseActivity {
	/**
	 * Kept as a field because the phone click listener reads it later; a LifeDetailBean leaves it
	 * empty, so a tap shows the no-number toast instead of dialing.
	 */
	String tel = "";

	@Override
	protected void initUI() {
		Serializable bean = getIntent().getSerializableExtra("clickedBean");
		// info and img start empty so the LifeDetailBean branch, which sets neither, still passes
		// the null checks below and shows no intro or image.
		String name, address, info = "", img = "";
		if (bean instanceof BusinessCardBean) {
			BusinessCardBean b = (BusinessCardBean) bean;
			name = b.getCname();
			address = b.getAddress();
			tel = b.getTelno();
			info = b.getContent();
			img = b.getImg();
		} else if (bean instanceof ShengHuoDetailBean) {
			ShengHuoDetailBean b = (ShengHuoDetailBean) bean;
			name = b.getCname();
			address = b.getAddress();
			tel = b.getTelno();
			info = b.getContent();
			img = b.getImgurl();
		} else {
			name = ((LifeDetailBean) bean).getCname();
			address = ((LifeDetailBean) bean).getAddress();
		}
		((TextView) findViewById(R.id.head_title)).setText(name);
		((TextView) findViewById(R.id.txt_shopName)).setText(name);
		((TextView) findViewById(R.id.txt_addressName)).setText("地址：" + address);
		TextView phone = (TextView) findViewById(R.id.txt_phone);
		phone.setText("电话：" + (tel == null ? "" : tel));
		if (info != null) {
			((TextView) findViewById(R.id.txt_info)).setText(Html.fromHtml(info));
		}
		// Only addresses beginning with "http" are loaded; an empty or relative path leaves the
		// image view as laid out.
		if (img != null && img.startsWith("http")) {
			AsyncImageLoader.ShowView(img, (ImageView) findViewById(R.id.shop_img));
		}
		phone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (tel != null && tel.length() > 0) {
					startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel)));
				} else {
					makeToast("该店家没有添加号码");
				}
			}
		});
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_merchants;
	}

	@Override
	protected int getTitleLayout() {
		return 0;
	}

	@Override
	protected int getTitleType() {
		return 1;
	}
}
