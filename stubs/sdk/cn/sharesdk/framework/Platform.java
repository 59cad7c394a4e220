// Stand-in for ShareSDK (Mob): a share platform. share() hands the text to the system share intent
// and reports onComplete (action 9, share) to the listener.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

public class Platform {
	private final Context context;
	private PlatformActionListener listener;

	Platform(Context context) {
		this.context = context;
	}

	public void setPlatformActionListener(PlatformActionListener l) {
		listener = l;
	}

	public void share(ShareParams sp) {
		ShareSDK.send(context, sp.title, sp.text);
		// Success is reported at once here; ShareSDK reports once the share is done.
		if (listener != null) {
			listener.onComplete(this, 9, new HashMap<String, Object>());
		}
	}

	public static class ShareParams {
		String title;
		String text;

		public void setTitle(String title) {
			this.title = title;
		}

		public void setText(String text) {
			this.text = text;
		}

		public void setUrl(String url) {
		}

		public void setImageUrl(String url) {
		}
	}
}
