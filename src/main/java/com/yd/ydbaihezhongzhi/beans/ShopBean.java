/*
 * Serializable shop entry with image URL, bid, id and product name, plus a list of ShopChildBean
 * children that only setShopData can supply.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopBean implements Serializable {
	/**
	 * No initializer, so getShopData returns null until setShopData is called.
	 */
	private ArrayList<ShopChildBean> shopData;
	private String imgurl;
	private String bid_N;
	private String id_N;
	private String pname;

	public ArrayList<ShopChildBean> getShopData() {
		return shopData;
	}

	public void setShopData(ArrayList<ShopChildBean> shopData) {
		this.shopData = shopData;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getBid_N() {
		return bid_N;
	}

	public String getId_N() {
		return id_N;
	}

	public String getPname() {
		return pname;
	}
}
