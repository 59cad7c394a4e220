/*
 * Main post of a circle thread, held as CircleDetailBean.detail: content, id and author username.
 */
package com.yd.ydbaihezhongzhi.beans;

public class CDetail {
	private String content;
	private String id;
	private String username;

	public String getContent() {
		return content;
	}

	public String getId() {
		return id;
	}

	public String getUsername() {
		return username;
	}
}
