/*
 * Serializable album id_N and title, so it can travel in a Bundle.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.io.Serializable;

public class AlbumDetailBean implements Serializable {
	private String id_N;
	private String title;

	public String getId_N() {
		return id_N;
	}

	public String getTitle() {
		return title;
	}
}
