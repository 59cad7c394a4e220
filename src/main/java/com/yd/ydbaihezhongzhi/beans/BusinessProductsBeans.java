/*
 * Serializable product entry with id, name, content, image url, price and stock, all read-only
 * strings; price and stock need parsing before use as numbers.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.io.Serializable;

public class BusinessProductsBeans implements Serializable {
	private String content;
	private String imgurl;
	private String name;
	private String price;
	private String productid;
	private String stock;

	public String getContent() {
		return content;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public String getProductid() {
		return productid;
	}

	public String getStock() {
		return stock;
	}
}
