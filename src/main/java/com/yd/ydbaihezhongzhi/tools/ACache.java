/*
 * Values are written to a temporary file and renamed into place, and any read failure, including a
 * missing key, returns null. Every call to get(Context) creates a new instance over the same
 * directory, so instances share their data through the files.
 */
package com.yd.ydbaihezhongzhi.tools;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 文件缓存：每个键存为缓存目录下的一个文件（文件名为键的MD5）
 */
public class ACache {
	static final Charset UTF8 = Charset.forName("UTF-8");
	private final File dir;

	ACache(File dir) {
		this.dir = dir;
		// The result is ignored; an existing directory is fine, and if creation fails, later
		// writes fail and are swallowed in put.
		dir.mkdirs();
	}

	public static ACache get(Context context) {
		return new ACache(new File(context.getCacheDir(), "ACache"));
	}

	public void put(String key, String value) {
		// Stored as UTF-8 bytes; getAsString decodes with the same charset.
		put(key, value.getBytes(UTF8));
	}

	/**
	 * Returns null for an absent or unreadable key.
	 */
	public String getAsString(String key) {
		byte[] data = getAsBinary(key);
		return data == null ? null : new String(data, UTF8);
	}

	public void remove(String key) {
		// Deleting a key that was never stored does nothing.
		file(key).delete();
	}

	void put(String key, byte[] value) {
		File f = file(key);
		// Writing to a sibling .tmp file first means a reader never sees a partly written value
		// under the real name.
		File tmp = new File(f.getPath() + ".tmp");
		try {
			FileOutputStream out = new FileOutputStream(tmp);
			try {
				out.write(value);
			} finally {
				out.close();
			}
			tmp.renameTo(f);
		} catch (IOException e) {
			// On a write error the partial temp file is removed and the previous value, if any,
			// stays.
			tmp.delete();
		}
	}

	byte[] getAsBinary(String key) {
		try {
			// A missing file throws FileNotFoundException, an IOException, so it returns null like
			// any other read error.
			return read(new FileInputStream(file(key)));
		} catch (IOException e) {
			return null;
		}
	}

	private File file(String key) {
		return new File(dir, md5(key));
	}

	/**
	 * Turns the 16-byte digest into 32 lowercase hex characters, so any key becomes a valid file
	 * name; %02x pads, e.g. byte 0x0a gives "0a".
	 */
	static String md5(String s) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF8))) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (Exception e) {
			// Rethrows as an unchecked exception, so callers need no checked exception handling.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Reads until end of stream and always closes the stream, so callers hand over ownership of
	 * it.
	 */
	static byte[] read(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
