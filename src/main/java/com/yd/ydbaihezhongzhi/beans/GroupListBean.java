/*
 * Serializable read-only record of one group post: creation date, up to four picture strings,
 * title, username and id; it has no setters, so other code can only read it.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.io.Serializable;

public class GroupListBean implements Serializable {
	private String createdate;
	private String picture1;
	private String picture2;
	private String picture3;
	private String picture4;
	private String title;
	private String username;
	private String id;

	public String getCreatedate() {
		return createdate;
	}

	public String getPicture1() {
		return picture1;
	}

	public String getPicture2() {
		return picture2;
	}

	public String getPicture3() {
		return picture3;
	}

	public String getPicture4() {
		return picture4;
	}

	public String getTitle() {
		return title;
	}

	public String getUsername() {
		return username;
	}

	public String getId() {
		return id;
	}
}
