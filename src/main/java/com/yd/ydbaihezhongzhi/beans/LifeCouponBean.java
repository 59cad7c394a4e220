/*
 * Serializable read-only coupon record: start and end times, image URL, count, title, content and
 * coupon id, all kept as strings.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.io.Serializable;

public class LifeCouponBean implements Serializable {
	private String endtime;
	private String imgurl;
	private String num;
	private String starttime;
	private String title;
	private String content;
	private String couponid;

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

	public String getCouponid() {
		return couponid;
	}

	public String getContent() {
		return content;
	}
}
