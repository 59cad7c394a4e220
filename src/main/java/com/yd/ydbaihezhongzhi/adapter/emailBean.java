/*
 * Holds one item_name string with a getter and no setter.
 */
package com.yd.ydbaihezhongzhi.adapter;

public class emailBean {
	private String item_name;

	public String getItem_name() {
		return item_name;
	}
}
