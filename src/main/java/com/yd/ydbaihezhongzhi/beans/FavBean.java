/*
 * Favourite entry recording event id, info id, module tid_N and title, all read-only strings.
 */
package com.yd.ydbaihezhongzhi.beans;

public class FavBean {
	private String eventid_N;
	private String id_N;
	private String infoid_N;
	private String tid_N;
	private String title;

	public String getEventid_N() {
		return eventid_N;
	}

	public String getId_N() {
		return id_N;
	}

	public String getInfoid_N() {
		return infoid_N;
	}

	public String getTid_N() {
		return tid_N;
	}

	public String getTitle() {
		return title;
	}
}
