package com.yd.ydbaihezhongzhi.beans;

import java.io.Serializable;

public class LifeActiveBean implements Serializable {
	private String begintime;
	private String endtime;
	private String num;
	private String picurl;
	private String title;

	public String getBegintime() {
		return begintime;
	}

	public String getEndtime() {
		return endtime;
	}

	public String getNum() {
		return num;
	}

	public String getPicurl() {
		return picurl;
	}

	public String getTitle() {
		return title;
	}
}
