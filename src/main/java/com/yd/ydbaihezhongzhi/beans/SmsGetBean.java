/*
 * Holds a single read-only message string.
 */
package com.yd.ydbaihezhongzhi.beans;

public class SmsGetBean {
	private String message;

	public String getMessage() {
		return message;
	}
}
