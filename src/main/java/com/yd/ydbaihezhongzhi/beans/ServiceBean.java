/*
 * Read-only service entry: title, image URL and link URL.
 */
package com.yd.ydbaihezhongzhi.beans;

public class ServiceBean {
	private String title;
	private String imgurl;
	private String url;

	public String getTitle() {
		return title;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getUrl() {
		return url;
	}
}
