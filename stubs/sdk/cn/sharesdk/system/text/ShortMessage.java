// Stand-in for ShareSDK (Mob): the ShortMessage platform's name for ShareSDK.getPlatform.
package cn.sharesdk.system.text;

public class ShortMessage {
	public static final String NAME = "ShortMessage";
}
