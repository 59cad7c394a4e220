/*
 * Serializable read-only pair of an address and a company name.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.io.Serializable;

public class LifeDetailBean implements Serializable {
	private String address;
	private String cname;

	public String getAddress() {
		return address;
	}

	public String getCname() {
		return cname;
	}
}
