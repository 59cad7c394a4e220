package com.yd.ydbaihezhongzhi.beans;

public class AskBean {
	private String createdate;
	private String title;

	public String getCreatedate() {
		return createdate;
	}

	public String getTitle() {
		return title;
	}
}
