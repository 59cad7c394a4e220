/*
 * A form's name and url, both read-only strings.
 */
package com.yd.ydbaihezhongzhi.beans;

public class DiyInofBean {
	private String formname;
	private String url;

	public String getFormname() {
		return formname;
	}

	public String getUrl() {
		return url;
	}
}
