/*
 * Serializable read-only set of three point values, each kept as a String.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.io.Serializable;

public class PointsBeans implements Serializable {
	private String award_point;
	private String money_to_point;
	private String register_point;

	public String getAward_point() {
		return award_point;
	}

	public String getMoney_to_point() {
		return money_to_point;
	}

	public String getRegister_point() {
		return register_point;
	}
}
