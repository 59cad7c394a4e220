/*
 * Full product detail with content, price, sales count and spec list; unlike CommodityBean it is
 * not Serializable, so it cannot go into a Bundle through putSerializable.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.util.ArrayList;

public class CommodityDetailBean {
	/**
	 * Null until setSpecList is called.
	 */
	private ArrayList<SpecBean> specList;
	private String content;
	private String imgurl;
	private String pname;
	private String price;
	private String bid_N;
	private String id_N;
	private String sales_N;

	public ArrayList<SpecBean> getSpecList() {
		return specList;
	}

	public void setSpecList(ArrayList<SpecBean> specList) {
		this.specList = specList;
	}

	public String getContent() {
		return content;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getPname() {
		return pname;
	}

	public String getPrice() {
		return price;
	}

	public String getBid_N() {
		return bid_N;
	}

	public String getId_N() {
		return id_N;
	}

	public String getSales_N() {
		return sales_N;
	}
}
