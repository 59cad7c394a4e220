/*
 * One cash-back record; isok_B is a String, not a boolean, so callers compare its text rather than
 * test it directly.
 */
package com.yd.ydbaihezhongzhi.beans;

public class CashBackInfoBean {
	private String amount_N;
	private String createdate_D;
	private String isok_B;
	private String item;

	public String getAmount_N() {
		return amount_N;
	}

	public String getCreatedate_D() {
		return createdate_D;
	}

	public String getIsok_B() {
		return isok_B;
	}

	public String getItem() {
		return item;
	}
}
