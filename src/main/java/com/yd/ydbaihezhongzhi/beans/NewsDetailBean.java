/*
 * Read-only article record: bid, content, date, source URL, image URL, picture flag, title and id.
 */
package com.yd.ydbaihezhongzhi.beans;

public class NewsDetailBean {
	private String bid_N;
	private String content;
	private String createdate_D;
	private String fromurl;
	private String imgurl;
	/**
	 * Kept as a String, not a boolean, so callers compare its text.
	 */
	private String ispic;
	private String title;
	private String id_N;

	public String getBid_N() {
		return bid_N;
	}

	public String getContent() {
		return content;
	}

	public String getCreatedate_D() {
		return createdate_D;
	}

	public String getFromurl() {
		return fromurl;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getIspic() {
		return ispic;
	}

	public String getTitle() {
		return title;
	}

	public String getId_N() {
		return id_N;
	}
}
