/*
 * Serializable read-only activity record: begin and end times, count, picture URL, title, content,
 * phone number and activity id, all kept as strings rather than parsed types.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.io.Serializable;

public class LifeActiveBean implements Serializable {
	private String begintime;
	private String endtime;
	private String num;
	private String picurl;
	private String title;
	private String content;
	private String telno;
	private String activeid;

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

	public String getActiveid() {
		return activeid;
	}

	public String getTelno() {
		return telno;
	}

	public String getContent() {
		return content;
	}
}
