/*
 * Read-only activity record of id, title, content, begin and end times and request3, all kept as
 * strings, including the times, with no setters.
 */
package com.yd.ydbaihezhongzhi.beans;

public class ActivityBean {
	private String begintime_D;
	private String content;
	private String endtime_D;
	private String id_N;
	private String request3;
	private String title;

	public String getBegintime_D() {
		return begintime_D;
	}

	public String getContent() {
		return content;
	}

	public String getEndtime_D() {
		return endtime_D;
	}

	public String getId_N() {
		return id_N;
	}

	public String getRequest3() {
		return request3;
	}

	public String getTitle() {
		return title;
	}
}
