/*
 * Serializable read-only search result: bid, id, date, picture flag, summary, image URL, title and
 * product name, covering both article and product rows.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.io.Serializable;

public class SearchBean implements Serializable {
	private String bid_N;
	private String id_N;
	private String createdate_D;
	private String ispic;
	private String summary;
	private String imgurl;
	private String title;
	private String pname;

	public String getBid_N() {
		return bid_N;
	}

	public String getId_N() {
		return id_N;
	}

	public String getCreatedate_D() {
		return createdate_D;
	}

	public String getIspic() {
		return ispic;
	}

	public String getSummary() {
		return summary;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getTitle() {
		return title;
	}

	public String getPname() {
		return pname;
	}
}
