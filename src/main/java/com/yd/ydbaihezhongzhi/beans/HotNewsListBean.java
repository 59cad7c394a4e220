/*
 * Read-only pair of an image URL string and a title.
 */
package com.yd.ydbaihezhongzhi.beans;

public class HotNewsListBean {
	private String imgurl;
	private String title;

	public String getImgurl() {
		return imgurl;
	}

	public String getTitle() {
		return title;
	}
}
