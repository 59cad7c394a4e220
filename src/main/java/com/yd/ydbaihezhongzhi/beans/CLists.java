/*
 * One reply in CircleDetailBean.lists, with article text, content, creation date, id, author name
 * and userface, all read-only strings.
 */
package com.yd.ydbaihezhongzhi.beans;

public class CLists {
	private String articleText;
	private String content;
	private String createdate;
	private String id;
	private String userface;
	private String username;

	public String getArticleText() {
		return articleText;
	}

	public String getContent() {
		return content;
	}

	public String getCreatedate() {
		return createdate;
	}

	public String getId() {
		return id;
	}

	public String getUserface() {
		return userface;
	}

	public String getUsername() {
		return username;
	}
}
