/*
 * Read-only pair of a title and content.
 */
package com.yd.ydbaihezhongzhi.beans;

public class QABean {
	private String content;
	private String title;

	public String getContent() {
		return content;
	}

	public String getTitle() {
		return title;
	}
}
