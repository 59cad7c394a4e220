package com.yd.ydbaihezhongzhi.beans;

import java.io.Serializable;

public class ShopChildBean implements Serializable {
	private String shop_price;

	public String getShop_price() {
		return shop_price;
	}
}
