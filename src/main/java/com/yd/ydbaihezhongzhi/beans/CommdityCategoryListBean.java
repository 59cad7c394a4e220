package com.yd.ydbaihezhongzhi.beans;

import java.util.ArrayList;

/**
 * Top-level product category with its subcategories and a clicked flag for marking the selected
 * one in a list.
 */
public class CommdityCategoryListBean {
	/**
	 * Null until settCategoryBeans is called.
	 */
	private ArrayList<CommodityCategoryBean> tCategoryBeans;
	private String id_N;
	private String title;
	private boolean clicked;

	public ArrayList<CommodityCategoryBean> gettCategoryBeans() {
		return tCategoryBeans;
	}

	public void settCategoryBeans(ArrayList<CommodityCategoryBean> tCategoryBeans) {
		this.tCategoryBeans = tCategoryBeans;
	}

	public String getId_N() {
		return id_N;
	}

	public String getTitle() {
		return title;
	}

	public boolean isClicked() {
		return clicked;
	}

	public void setClicked(boolean clicked) {
		this.clicked = clicked;
	}
}
