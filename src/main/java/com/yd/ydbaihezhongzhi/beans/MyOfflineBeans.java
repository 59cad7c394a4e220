/*
 * Read-only pair of a username and creation date.
 */
package com.yd.ydbaihezhongzhi.beans;

public class MyOfflineBeans {
	private String username;
	private String createdate;

	public String getUsername() {
		return username;
	}

	public String getCreatedate() {
		return createdate;
	}
}
