package com.yd.ydbaihezhongzhi.beans;

public class DiyInofBean {
	private String formname;

	public String getFormname() {
		return formname;
	}
}
