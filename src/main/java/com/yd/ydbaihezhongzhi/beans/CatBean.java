/*
 * A category's id_N and title, both read-only strings.
 */
package com.yd.ydbaihezhongzhi.beans;

public class CatBean {
	private String id_N;
	private String title;

	public String getId_N() {
		return id_N;
	}

	public String getTitle() {
		return title;
	}
}
