/*
 * Serializable ad text and adUrl pair; CommodiyIndexBean keeps a list of these.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.io.Serializable;

public class AddressBean implements Serializable {
	private String ad;
	private String adUrl;

	public String getAd() {
		return ad;
	}

	public String getAdUrl() {
		return adUrl;
	}
}
