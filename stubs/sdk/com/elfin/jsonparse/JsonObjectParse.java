/*
 * Stand-in for com.elfin.jsonparse.JsonObjectParse, an outside JSON-to-bean library that can't be had.
 * Fills a new instance of the class with the JSON object: each key goes into the declared field of the
 * same name (String, int, long, double, boolean, or a field that takes the value as it is); keys without
 * such a field and null values are skipped. A string that is no JSON object gives null.
 */
package com.elfin.jsonparse;

import java.lang.reflect.Field;
import java.util.Iterator;

import org.json.JSONObject;

public class JsonObjectParse<T> {
	private T obj;

	public JsonObjectParse(String json, Class<T> c) {
		JSONObject o;
		try {
			o = new JSONObject(json);
			obj = c.newInstance();
		} catch (Exception e) {
			obj = null;
			return;
		}
		for (Iterator<String> it = o.keys(); it.hasNext();) {
			String k = it.next();
			Object v = o.opt(k);
			try {
				Field f = c.getDeclaredField(k);
				Class<?> t = f.getType();
				f.setAccessible(true);
				if (v == JSONObject.NULL) {
					continue;
				} else if (t == String.class) {
					f.set(obj, String.valueOf(v));
				} else if (t == int.class) {
					f.setInt(obj, o.getInt(k));
				} else if (t == long.class) {
					f.setLong(obj, o.getLong(k));
				} else if (t == double.class) {
					f.setDouble(obj, o.getDouble(k));
				} else if (t == boolean.class) {
					f.setBoolean(obj, o.getBoolean(k));
				} else if (t.isInstance(v)) {
					f.set(obj, v);
				}
			} catch (Exception e) {
				// no such field, or a value of another kind: skipped
			}
		}
	}

	public T getObj() {
		return obj;
	}
}
