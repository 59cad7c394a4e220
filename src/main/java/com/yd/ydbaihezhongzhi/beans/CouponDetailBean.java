/*
 * Full coupon detail: id, title, content, image url, creation, start and end dates and userrule_N,
 * all read-only strings; unlike CouponListBean it is not Serializable.
 */
package com.yd.ydbaihezhongzhi.beans;

public class CouponDetailBean {
	private String content;
	private String createdate_D;
	private String endtime_D;
	private String id_N;
	private String imgurl;
	private String starttime_D;
	private String title;
	private String userrule_N;

	public String getContent() {
		return content;
	}

	public String getCreatedate_D() {
		return createdate_D;
	}

	public String getEndtime_D() {
		return endtime_D;
	}

	public String getId_N() {
		return id_N;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getStarttime_D() {
		return starttime_D;
	}

	public String getTitle() {
		return title;
	}

	public String getUserrule_N() {
		return userrule_N;
	}
}
