/*
 * Serializable merchant detail with read-only strings for bid, company id, content, image, phone,
 * address and name, plus a replaceable list of LatiLongtiBean coordinates.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class ShengHuoDetailBean implements Serializable {
	/**
	 * No initializer, so getLatiLongtiBeans returns null until setLatiLongtiBeans is called.
	 */
	private ArrayList<LatiLongtiBean> latiLongtiBeans;
	private String added1;
	private String bid_N;
	private String companyid_N;
	private String content;
	private String imgurl;
	private String telno;
	private String address;
	private String cname;

	public ArrayList<LatiLongtiBean> getLatiLongtiBeans() {
		return latiLongtiBeans;
	}

	public void setLatiLongtiBeans(ArrayList<LatiLongtiBean> latiLongtiBeans) {
		this.latiLongtiBeans = latiLongtiBeans;
	}

	public String getAdded1() {
		return added1;
	}

	public String getBid_N() {
		return bid_N;
	}

	public String getCompanyid_N() {
		return companyid_N;
	}

	public String getContent() {
		return content;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getTelno() {
		return telno;
	}

	public String getAddress() {
		return address;
	}

	public String getCname() {
		return cname;
	}
}
