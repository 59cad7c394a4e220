/*
 * Read-only pair of a message and its date.
 */
package com.yd.ydbaihezhongzhi.beans;

public class SmsBean {
	private String createdate_D;
	private String message;

	public String getCreatedate_D() {
		return createdate_D;
	}

	public String getMessage() {
		return message;
	}
}
