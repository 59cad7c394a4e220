/*
 * Serializable business card: contact strings with getters only, plus a coordinate list, the only
 * field with a setter.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class BusinessCardBean implements Serializable {
	/**
	 * No initializer, so it is null until set; serializing the card succeeds only if every element
	 * in this list is Serializable too.
	 */
	private ArrayList<LatiLongtiBean> latiLongtiBeans;
	private String content;
	private String fax;
	private String img;
	private String postno;
	private String telno;
	private String truename;
	private String address;
	private String cname;

	public ArrayList<LatiLongtiBean> getLatiLongtiBeans() {
		return latiLongtiBeans;
	}

	public void setLatiLongtiBeans(ArrayList<LatiLongtiBean> latiLongtiBeans) {
		this.latiLongtiBeans = latiLongtiBeans;
	}

	public String getContent() {
		return content;
	}

	public String getFax() {
		return fax;
	}

	public String getImg() {
		return img;
	}

	public String getPostno() {
		return postno;
	}

	public String getTelno() {
		return telno;
	}

	public String getTruename() {
		return truename;
	}

	public String getAddress() {
		return address;
	}

	public String getCname() {
		return cname;
	}
}
