/*
 * Holds one image URL string; LoadingBean keeps a list of these.
 */
package com.yd.ydbaihezhongzhi.beans;

public class ImgBean {
	private String imgurl;

	public String getImgurl() {
		return imgurl;
	}
}
