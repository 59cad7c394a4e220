/*
 * The caller builds the runnable with a handler, message code, URL, parameter pairs and cache key,
 * optionally calls setFlag, then runs it. run() URL-encodes the pairs once, picks the request
 * shape from flag, reads the whole body as UTF-8 and stores it in the shared
 * YidongApplication.mAcache. Whatever happens, it then posts the body text to the handler through
 * SendMessage.
 */
package com.yd.ydbaihezhongzhi.http;

import android.os.Handler;

import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * 网络请求线程：flag 0 以 POST 表单提交，1 以 GET 查询串提交，2 以 multipart 提交（值为本地文件路径的字段上传该文件）；
 * 返回内容按 cacheKey 写入缓存，并以消息 "msg" 发给 handler（失败时为 ""）
 */
public class HttpRunable implements Runnable {
	private Handler mHandler;
	private int messageWhat;
	private String url;
	private ArrayList<BasicNameValuePair> valuePair;
	private String cacheKey;
	/**
	 * Defaults to 0, so without setFlag the request is a form POST.
	 */
	private int flag;

	public HttpRunable(Handler handler, int messageWhat, String url,
			ArrayList<BasicNameValuePair> valuePair, String cacheKey) {
		this.mHandler = handler;
		this.messageWhat = messageWhat;
		this.url = url;
		this.valuePair = valuePair;
		this.cacheKey = cacheKey;
	}

	/**
	 * Has to be called before run, since run reads flag only once as it starts.
	 */
	public void setFlag(int flag) {
		this.flag = flag;
	}

	@Override
	public void run() {
		// Stays "" if any step throws, which is how the handler sees a failure.
		String content = "";
		try {
			// Built for every flag even though multipart ignores it; for pairs (a, "x y") and (b,
			// null) the result is "a=x+y&b=", since URLEncoder turns a space into + and a null
			// value leaves just the name and =.
			StringBuilder params = new StringBuilder();
			if (valuePair != null) {
				for (BasicNameValuePair pair : valuePair) {
					if (params.length() > 0) {
						params.append('&');
					}
					params.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=');
					if (pair.getValue() != null) {
						params.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
					}
				}
			}
			String path = url;
			if (flag == 1 && params.length() > 0) {
				path += (url.contains("?") ? "&" : "?") + params;
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			// The boundary comes from the current time, so successive uploads get different
			// delimiters.
			if (flag == 2) {
				String boundary = "----yd" + System.currentTimeMillis();
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
				OutputStream out = conn.getOutputStream();
				// Unlike the encoding loop this one does not check valuePair for null; a null list
				// throws here and the handler receives "".
				for (BasicNameValuePair pair : valuePair) {
					String v = pair.getValue() == null ? "" : pair.getValue();
					File file = new File(v);
					// A value counts as a file only when it starts with / and names an existing
					// regular file; any other value, e.g. "abc" or a missing path, is sent as
					// text.
					boolean isFile = v.startsWith("/") && file.isFile();
					// Each part opens with the boundary line and a Content-Disposition header;
					// file parts also carry filename and Content-Type, then a blank line starts
					// the body.
					out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + pair.getName() + "\""
							+ (isFile ? "; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream" : "")
							+ "\r\n\r\n").getBytes("UTF-8"));
					if (isFile) {
						InputStream fin = new FileInputStream(file);
						byte[] b = new byte[4096];
						for (int n; (n = fin.read(b)) != -1;) {
							out.write(b, 0, n);
						}
						fin.close();
					} else {
						out.write(v.getBytes("UTF-8"));
					}
					// Each part body ends with CRLF before the next boundary.
					out.write("\r\n".getBytes("UTF-8"));
				}
				// The closing boundary has a trailing -- to mark the end of the body.
				out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
				out.close();
			} else if (flag != 1) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = conn.getOutputStream();
				out.write(params.toString().getBytes("UTF-8"));
				out.close();
			}
			// HttpURLConnection throws IOException here for an HTTP error status, so such
			// responses reach the catch and are reported as "".
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int len;
			while ((len = in.read(buf)) != -1) {
				bos.write(buf, 0, len);
			}
			in.close();
			conn.disconnect();
			// Content is assigned before caching, so if the cache write throws, the handler still
			// receives the response text.
			content = new String(bos.toByteArray(), "UTF-8");
			YidongApplication.mAcache.put(cacheKey, content);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Sent on success and failure alike.
		new SendMessage(mHandler, messageWhat, content);
	}
}
