/*
 * Album entry with bid_N, id_N, imgurl and title; unlike AlbumDetailBean it is not Serializable.
 */
package com.yd.ydbaihezhongzhi.beans;

public class AlbumInfoBean {
	private String bid_N;
	private String id_N;
	private String imgurl;
	private String title;

	public String getBid_N() {
		return bid_N;
	}

	public String getId_N() {
		return id_N;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getTitle() {
		return title;
	}
}
