/*
 * Serializable circle summary with gid, title and two counts, number and nums, kept as separate
 * strings.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.io.Serializable;

public class CircleBeans implements Serializable {
	private String gid;
	private String number;
	private String nums;
	private String title;

	public String getGid() {
		return gid;
	}

	public String getNumber() {
		return number;
	}

	public String getNums() {
		return nums;
	}

	public String getTitle() {
		return title;
	}
}
