/*
 * Serializable read-only news list row: bid, id, image URL, picture flag, summary and title, with
 * no setters.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.io.Serializable;

public class NewsListBean implements Serializable {
	private String bid_N;
	private String id_N;
	private String imgurl;
	private String ispic;
	private String summary;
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

	public String getIspic() {
		return ispic;
	}

	public String getSummary() {
		return summary;
	}

	public String getTitle() {
		return title;
	}
}
