/*
 * Serializable mall index data: an ad list and a description holding content and qr strings.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class CommodiyIndexBean implements Serializable {
	private ArrayList<AddressBean> ads;
	private Desc desc;

	public ArrayList<AddressBean> getAds() {
		return ads;
	}

	public Desc getDesc() {
		return desc;
	}

	public void setAds(ArrayList<AddressBean> ads) {
		this.ads = ads;
	}

	public void setDesc(Desc desc) {
		this.desc = desc;
	}

	/**
	 * Must be Serializable itself, or serializing an outer bean with a non-null desc throws
	 * NotSerializableException.
	 */
	public static class Desc implements Serializable {
		private String content;
		private String qr;

		public String getContent() {
			return content;
		}

		public String getQr() {
			return qr;
		}
	}
}
