/*
 * Serializable holder of a single read-only phone string.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.io.Serializable;

public class RegCodeBean implements Serializable {
	private String phone;

	public String getPhone() {
		return phone;
	}
}
