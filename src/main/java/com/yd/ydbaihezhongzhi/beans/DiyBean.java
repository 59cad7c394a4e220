/*
 * Holds one content string, read-only.
 */
package com.yd.ydbaihezhongzhi.beans;

public class DiyBean {
	private String content;

	public String getContent() {
		return content;
	}
}
