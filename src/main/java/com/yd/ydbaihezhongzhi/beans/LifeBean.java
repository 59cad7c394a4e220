/*
 * Read-only listing entry: bid, company name and id, image URL, product name and score, all
 * strings.
 */
package com.yd.ydbaihezhongzhi.beans;

public class LifeBean {
	private String bid;
	private String cname;
	private String companyid;
	private String imgurl;
	private String pname;
	private String score;

	public String getBid() {
		return bid;
	}

	public String getCname() {
		return cname;
	}

	public String getCompanyid() {
		return companyid;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getPname() {
		return pname;
	}

	public String getScore() {
		return score;
	}
}
