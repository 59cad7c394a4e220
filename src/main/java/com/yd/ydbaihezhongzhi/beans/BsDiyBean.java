/*
 * Holds one diyurl string, readable but not settable here.
 */
package com.yd.ydbaihezhongzhi.beans;

public class BsDiyBean {
	private String diyurl;

	public String getDiyurl() {
		return diyurl;
	}
}
