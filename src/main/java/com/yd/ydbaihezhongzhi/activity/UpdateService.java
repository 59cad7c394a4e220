/*
 * Downloads the file at the url extra into update.apk on a background thread, then opens it in the
 * system installer or shows a failure toast. The worker thread does only the network and file
 * work. The outcome is posted through a Handler created with the service, so the installer launch,
 * the toast and stopSelf run on the main thread. Each start command gets its own thread.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * 下载新版本：把 url 指向的安装包下载到应用的文件目录，再交给系统安装界面。
 */
public class UpdateService extends Service {
	private final Handler handler = new Handler();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		final String url = intent == null ? null : intent.getStringExtra("url");
		new Thread() {
			public void run() {
				// Uses the external app files directory when one is available, otherwise the
				// internal files directory; the name is fixed, so each download overwrites the
				// previous one.
				final File apk = new File(getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir(), "update.apk");
				boolean ok = false;
				try {
					InputStream in = new URL(url).openStream();
					FileOutputStream out = new FileOutputStream(apk);
					byte[] buf = new byte[8192];
					for (int n; (n = in.read(buf)) > 0;) {
						out.write(buf, 0, n);
					}
					out.close();
					in.close();
					ok = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
				final boolean done = ok;
				handler.post(new Runnable() {
					public void run() {
						if (done) {
							Intent install = new Intent(Intent.ACTION_VIEW);
							install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
							install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(install);
						} else {
							Toast.makeText(UpdateService.this, "下载失败", Toast.LENGTH_SHORT).show();
						}
						stopSelf();
					}
				});
			}
		}.start();
		// The system will not restart the service if it is killed during a download.
		return START_NOT_STICKY;
	}
}
