/*
 * Serializable read-only bid, id and product name.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.io.Serializable;

public class ShopInfoBean implements Serializable {
	private String bid_N;
	private String id_N;
	private String pname;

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
