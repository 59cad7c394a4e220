/*
 * Serializable coupon with couponid, title, content, image url, count and start and end times, all
 * strings with getters only, so the times and count need parsing before comparison or arithmetic.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.io.Serializable;

public class BusinessYouHuiQuanBeans implements Serializable {
	private String content;
	private String couponid;
	private String endtime;
	private String imgurl;
	private String num;
	private String starttime;
	private String title;

	public String getContent() {
		return content;
	}

	public String getCouponid() {
		return couponid;
	}

	public String getEndtime() {
		return endtime;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getNum() {
		return num;
	}

	public String getStarttime() {
		return starttime;
	}

	public String getTitle() {
		return title;
	}
}
