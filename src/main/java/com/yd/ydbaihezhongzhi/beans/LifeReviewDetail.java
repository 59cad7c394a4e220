/*
 * Serializable review with content, date and username that only its clicked flag can change.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.io.Serializable;

public class LifeReviewDetail implements Serializable {
	private String content;
	private String createdate_D;
	private String username;
	/**
	 * Defaults to false; setClicked is the only writer, so it holds per-item state rather than
	 * received data.
	 */
	private boolean clicked;

	public String getContent() {
		return content;
	}

	public String getCreatedate_D() {
		return createdate_D;
	}

	public String getUsername() {
		return username;
	}

	public boolean isClicked() {
		return clicked;
	}

	public void setClicked(boolean clicked) {
		this.clicked = clicked;
	}
}
