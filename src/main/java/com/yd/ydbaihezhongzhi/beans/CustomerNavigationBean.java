/*
 * One navigation entry; NavigationGridAdapter opens the screen chosen by tid_N, records id_N as
 * the event id and uses clicked to mark the selected title.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.io.Serializable;

public class CustomerNavigationBean implements Serializable {
	private String bid_N;
	private String id_N;
	private String tid_N;
	private String title;
	/**
	 * Not transient, so the selection travels with the list in the "data" extra.
	 */
	private boolean clicked;

	public String getBid_N() {
		return bid_N;
	}

	public String getId_N() {
		return id_N;
	}

	public String getTid_N() {
		return tid_N;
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
