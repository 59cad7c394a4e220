// Stand-in for ShareSDK (Mob): the SDK entry. No share services here: platforms hand the text to the system share intent.
package cn.sharesdk.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ShareSDK {
	public static void initSDK(Context context) {
	}

	public static void stopSDK(Context context) {
	}

	public static void getPlatformList(Context context) {
	}

	public static Platform getPlatform(Context context, String name) {
		return new Platform(context);
	}

	/** Hands title and text to the system share chooser (ACTION_SEND, text/plain). */
	public static void send(Context context, String title, String text) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, text);
		Intent chooser = Intent.createChooser(send, "分享");
		if (!(context instanceof Activity)) {
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(chooser);
	}
}
