/*
 * Startup configuration record: a list of ImgBean plus read-only strings for the APK URL, images,
 * status, payment fields, name, layout, version code and other links.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.util.ArrayList;

public class LoadingBean {
	/**
	 * No initializer, so getImgs returns null until setImgs is called.
	 */
	private ArrayList<ImgBean> imgs;
	private String apk_url;
	private String appimg;
	private String apploadpic;
	private String appstatus;
	private String alipay_notify;
	private String alipay_price;
	private String appicon;
	private String fanli;
	private String layout;
	private String name;
	private String qingurl;
	/**
	 * Kept as a String, so any comparison against an installed version has to parse it first.
	 */
	private String versionCode;
	private String wxurl;

	public ArrayList<ImgBean> getImgs() {
		return imgs;
	}

	public void setImgs(ArrayList<ImgBean> imgs) {
		this.imgs = imgs;
	}

	public String getApk_url() {
		return apk_url;
	}

	public String getAppimg() {
		return appimg;
	}

	public String getApploadpic() {
		return apploadpic;
	}

	public String getAppstatus() {
		return appstatus;
	}

	public String getAlipay_notify() {
		return alipay_notify;
	}

	public String getAlipay_price() {
		return alipay_price;
	}

	public String getAppicon() {
		return appicon;
	}

	public String getFanli() {
		return fanli;
	}

	public String getLayout() {
		return layout;
	}

	public String getName() {
		return name;
	}

	public String getQingurl() {
		return qingurl;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public String getWxurl() {
		return wxurl;
	}
}
