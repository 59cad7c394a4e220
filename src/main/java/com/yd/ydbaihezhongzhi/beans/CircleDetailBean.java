/*
 * Thread detail plus its reply list.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.util.ArrayList;

public class CircleDetailBean {
	/**
	 * Has no setter, so replies are added to the list getLists returns; detail stays null until
	 * setDetail.
	 */
	private ArrayList<CLists> lists = new ArrayList<CLists>();
	private CDetail detail;

	public ArrayList<CLists> getLists() {
		return lists;
	}

	public CDetail getDetail() {
		return detail;
	}

	public void setDetail(CDetail detail) {
		this.detail = detail;
	}
}
