/*
 * News category whose id, title and list of NewsCateLongBean are all settable, unlike most beans
 * here.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.util.ArrayList;

public class NewsCatBean {
	/**
	 * No initializer, so getCateLongBean returns null until setCateLongBean is called.
	 */
	private ArrayList<NewsCateLongBean> cateLongBean;
	private String id_N;
	private String title;

	public ArrayList<NewsCateLongBean> getCateLongBean() {
		return cateLongBean;
	}

	public void setCateLongBean(ArrayList<NewsCateLongBean> cateLongBean) {
		this.cateLongBean = cateLongBean;
	}

	public String getId_N() {
		return id_N;
	}

	public void setId_N(String id_N) {
		this.id_N = id_N;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
