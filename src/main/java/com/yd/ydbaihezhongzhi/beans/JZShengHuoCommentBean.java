/*
 * Serializable read-only pair of a comment text and a user name.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.io.Serializable;

public class JZShengHuoCommentBean implements Serializable {
	private String comment;
	private String uName;

	public String getComment() {
		return comment;
	}

	public String getuName() {
		return uName;
	}
}
