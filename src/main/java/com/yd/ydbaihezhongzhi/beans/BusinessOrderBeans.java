/*
 * Order row, shown only through toString.
 */
package com.yd.ydbaihezhongzhi.beans;

public class BusinessOrderBeans {
	private String username;
	private String telno;
	private String num;
	private String price;
	private String address;

	/** 订单列表的一行 */
	@Override
	public String toString() {
		return username + "  " + telno + "\n" + num + "件  ￥" + price + "\n" + address;
	}
}
