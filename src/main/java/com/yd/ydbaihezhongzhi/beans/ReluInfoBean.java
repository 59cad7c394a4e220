/*
 * Read-only pair of two money values kept as strings.
 */
package com.yd.ydbaihezhongzhi.beans;

public class ReluInfoBean {
	private String mymoney;
	private String price;

	public String getMymoney() {
		return mymoney;
	}

	public String getPrice() {
		return price;
	}
}
