/*
 * Read-only cart line: quantity, price and product name, numbers kept as strings.
 */
package com.yd.ydbaihezhongzhi.beans;

public class ShoppingCartBean {
	private String num_N;
	private String price_N;
	private String pname;

	public String getNum_N() {
		return num_N;
	}

	public String getPrice_N() {
		return price_N;
	}

	public String getPname() {
		return pname;
	}
}
