/*
 * Read-only product record: bid, image URL, product name, price and shop id, all kept as strings.
 */
package com.yd.ydbaihezhongzhi.beans;

public class HotProductsBean {
	private String bid;
	private String imgurl;
	private String pname;
	private String price;
	private String shopid;

	public String getBid() {
		return bid;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getPname() {
		return pname;
	}

	public String getPrice() {
		return price;
	}

	public String getShopid() {
		return shopid;
	}
}
