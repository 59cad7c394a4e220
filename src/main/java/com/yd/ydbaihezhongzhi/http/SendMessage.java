/*
 * Creating the object performs the whole action: the constructor builds a Message with the given
 * what code and a Bundle holding the text, and sends it, so the handler processes it on its own
 * looper thread.
 */
package com.yd.ydbaihezhongzhi.http;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * 立即把内容（如缓存内容）作为消息发给 handler，键 "msg"；没有内容时与请求失败一样发 ""
 */
public class SendMessage {

	public SendMessage(Handler handler, int messageWhat, String content) {
		Message msg = new Message();
		Bundle bundle = new Bundle();
		// A null content becomes "", so receivers never read null under "msg".
		bundle.putString("msg", content == null ? "" : content);
		msg.what = messageWhat;
		msg.setData(bundle);
		handler.sendMessage(msg);
	}

	public SendMessage(Handler handler, int messageWhat, String url, String content) {
		this(handler, messageWhat, content);
	}
}
