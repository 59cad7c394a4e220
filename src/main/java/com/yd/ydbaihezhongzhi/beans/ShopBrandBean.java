/*
 * Brand entry with read-only id, logo and name plus a clicked flag that callers toggle.
 */
package com.yd.ydbaihezhongzhi.beans;

public class ShopBrandBean {
	private String brandid;
	private String brandlogo;
	private String brandname;
	/**
	 * Defaults to false; setClicked is its only writer.
	 */
	private boolean clicked;

	public String getBrandid() {
		return brandid;
	}

	public String getBrandlogo() {
		return brandlogo;
	}

	public String getBrandname() {
		return brandname;
	}

	public boolean isClicked() {
		return clicked;
	}

	public void setClicked(boolean clicked) {
		this.clicked = clicked;
	}
}
