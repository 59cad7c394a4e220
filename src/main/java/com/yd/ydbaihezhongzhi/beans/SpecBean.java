package com.yd.ydbaihezhongzhi.beans;

import java.io.Serializable;

public class SpecBean implements Serializable {
	private String shop_id;
	private String shop_name;
	private String shop_num;
	private String shop_price;
	private String stock;

	public String getShop_id() {
		return shop_id;
	}

	public String getShop_name() {
		return shop_name;
	}

	public String getShop_num() {
		return shop_num;
	}

	public String getShop_price() {
		return shop_price;
	}

	public String getStock() {
		return stock;
	}
}
