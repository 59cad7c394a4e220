/*
 * Holds a list of emailBean items plus ext, imgurl and title strings; only eBeans has a setter,
 * and the other three fields have getters only.
 */
package com.yd.ydbaihezhongzhi.adapter;

import java.util.ArrayList;

public class AdListBean {
	private ArrayList<emailBean> eBeans;
	private String ext;
	private String imgurl;
	private String title;

	public ArrayList<emailBean> geteBeans() {
		return eBeans;
	}

	public void seteBeans(ArrayList<emailBean> eBeans) {
		this.eBeans = eBeans;
	}

	public String getExt() {
		return ext;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getTitle() {
		return title;
	}
}
