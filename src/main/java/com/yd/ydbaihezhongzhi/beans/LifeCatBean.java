/*
 * Category with an id and title plus a list of LifeCatDetailBean entries that only setCatBean can
 * supply.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.util.ArrayList;

public class LifeCatBean {
	/**
	 * No initializer, so getCatBean returns null until setCatBean is called.
	 */
	private ArrayList<LifeCatDetailBean> catBean;
	private String id_N;
	private String title;

	public ArrayList<LifeCatDetailBean> getCatBean() {
		return catBean;
	}

	public void setCatBean(ArrayList<LifeCatDetailBean> catBean) {
		this.catBean = catBean;
	}

	public String getId_N() {
		return id_N;
	}

	public String getTitle() {
		return title;
	}
}
