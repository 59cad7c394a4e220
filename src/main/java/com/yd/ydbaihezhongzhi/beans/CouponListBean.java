/*
 * Serializable coupon list entry with shop bid_N, id_N, title, image url, count num_N, and start
 * and end dates as strings.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.io.Serializable;

public class CouponListBean implements Serializable {
	private String bid_N;
	private String id_N;
	private String endtime_D;
	private String imgurl;
	private String num_N;
	private String starttime_D;
	private String title;

	public String getBid_N() {
		return bid_N;
	}

	public String getId_N() {
		return id_N;
	}

	public String getEndtime_D() {
		return endtime_D;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getNum_N() {
		return num_N;
	}

	public String getStarttime_D() {
		return starttime_D;
	}

	public String getTitle() {
		return title;
	}
}
