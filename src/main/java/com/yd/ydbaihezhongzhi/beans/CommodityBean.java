/*
 * Serializable product summary: shop bid_N, id_N, name, image and a spec list, the only field with
 * a setter.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class CommodityBean implements Serializable {
	/**
	 * Null until set; serializing the bean needs every SpecBean in it to be Serializable.
	 */
	private ArrayList<SpecBean> specList;
	private String imgurl;
	private String bid_N;
	private String id_N;
	private String pname;

	public ArrayList<SpecBean> getSpecList() {
		return specList;
	}

	public void setSpecList(ArrayList<SpecBean> specList) {
		this.specList = specList;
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
