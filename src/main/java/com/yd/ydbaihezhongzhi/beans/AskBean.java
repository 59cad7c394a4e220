/*
 * Read-only question entry with creation date, title and url strings.
 */
package com.yd.ydbaihezhongzhi.beans;

public class AskBean {
	private String createdate;
	private String title;
	private String url;

	public String getCreatedate() {
		return createdate;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
}
