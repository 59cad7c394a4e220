/*
 * Read-only pair of a link title and URL.
 */
package com.yd.ydbaihezhongzhi.beans;

public class LifeLinkBean {
	private String title;
	private String url;

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
}
