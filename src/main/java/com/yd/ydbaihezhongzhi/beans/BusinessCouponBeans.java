/*
 * Serializable shop offer with activeid, title, content, picture url, phone, begin and end times
 * and a count.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.io.Serializable;

public class BusinessCouponBeans implements Serializable {
	private String activeid;
	private String begintime;
	private String endtime;
	/**
	 * The count is a String, so callers parse it before any arithmetic; a non-numeric value makes
	 * Integer.parseInt throw.
	 */
	private String num;
	private String picurl;
	private String title;
	private String content;
	private String telno;

	public String getActiveid() {
		return activeid;
	}

	public String getBegintime() {
		return begintime;
	}

	public String getEndtime() {
		return endtime;
	}

	public String getNum() {
		return num;
	}

	public String getPicurl() {
		return picurl;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getTelno() {
		return telno;
	}
}
