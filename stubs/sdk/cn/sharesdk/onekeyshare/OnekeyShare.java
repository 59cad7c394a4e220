// Stand-in for ShareSDK (Mob): the one-key share panel. show() hands title, text and url to the system share intent.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
	private String title;
	private String text = "";
	private String url;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setTitleUrl(String url) {
	}

	/**
	 * Ignored here; OnekeyShare shares the image it names.
	 */
	public void setImageUrl(String url) {
	}

	public void setComment(String comment) {
	}

	public void setSite(String site) {
	}

	public void setSiteUrl(String url) {
	}

	public void disableSSOWhenAuthorize() {
	}

	public void show(Context context) {
		ShareSDK.send(context, title, url == null || text.contains(url) ? text : text + " " + url);
	}
}
