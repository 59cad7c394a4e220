/*
 * Unit checks on the helpers that the screen tests rely on: MyUtil's phone, e-mail and postcode
 * validators, gps2m distances, the stable cart key, and Rsa.sign checked against the JDK's
 * SHA1withRSA verifier. The last test covers HttpRunable, which reports a response through a
 * Handler message and caches it in mAcache under the given key.
 */
package com.yd.ydbaihezhongzhi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;

import com.yd.ydbaihezhongzhi.http.HttpRunable;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;

/** The rules that the jobs rest on: validators, distance, the cart key, the order signature, the request thread. */
public class RulesTest extends Harness {

	@Test
	public void validatorsAcceptWellFormedInputOnly() {
		assertTrue(MyUtil.isMobileNO("13812345678"));
		// Ten digits are rejected, and so is a leading 2.
		assertFalse(MyUtil.isMobileNO("1381234567"));
		assertFalse(MyUtil.isMobileNO("23812345678"));
		assertTrue(MyUtil.isEmail("a.b@example.com"));
		assertFalse(MyUtil.isEmail("a.b@example"));
		assertTrue(MyUtil.isPostno("100080"));
		assertFalse(MyUtil.isPostno("10008"));
	}

	@Test
	public void distanceIsTheGreatCircleInMetres() {
		// One degree of latitude along a meridian is about 111.3 km, and the check allows 200 m
		// either way.
		assertEquals(111319, MyUtil.gps2m(39, 116, 40, 116), 200);
		assertEquals(0, MyUtil.gps2m(39.9, 116.4, 39.9, 116.4), 0.001);
	}

	@Test
	public void cartKeyStaysTheSameOnTheDevice() {
		String key = MyUtil.generateCarKey();
		assertTrue(key.length() > 0);
		assertEquals(key, MyUtil.generateCarKey());
	}

	@Test
	public void orderSignatureVerifiesWithTheMatchingPublicKey() throws Exception {
		KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
		g.initialize(1024);
		KeyPair pair = g.generateKeyPair();
		String order = "partner=\"\"&out_trade_no=\"A1\"&subject=\"百合\"&total_fee=\"9.9\"";
		// Rsa.sign takes the PKCS#8 private key as Base64 and returns a Base64 signature, which
		// the JDK verifier holding the public half must accept.
		String sign = Rsa.sign(order, Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.NO_WRAP));
		Signature v = Signature.getInstance("SHA1withRSA");
		v.initVerify(pair.getPublic());
		v.update(order.getBytes("UTF-8"));
		assertTrue(v.verify(Base64.decode(sign, Base64.DEFAULT)));
	}

	@Test
	public void requestHandsTheAnswerOnAndCachesItOrHandsEmptyOnFailure() throws Exception {
		final String url = "http://service.example/part_get.json";
		final String[] got = new String[1];
		Handler h = new Handler(Looper.getMainLooper()) {
			public void handleMessage(Message m) {
				// Only messages whose what is 5 record the msg string; any other what leaves
				// got[0] null.
				got[0] = m.what == 5 ? m.getData().getString("msg") : null;
			}
		};
		new Thread(new HttpRunable(h, 5, url, new ArrayList<BasicNameValuePair>(), url)).start();
		waitFor(() -> got[0] != null);
		assertTrue(got[0].contains("新闻资讯"));
		// The answer is cached under the url passed as the last argument.
		assertEquals(got[0], YidongApplication.mAcache.getAsString(url));
		// With the backend stopped, the request fails and the handler receives an empty string
		// rather than null.
		backend.stop();
		// got[0] is reset so the wait sees the second answer.
		got[0] = null;
		new Thread(new HttpRunable(h, 5, url, new ArrayList<BasicNameValuePair>(), url)).start();
		waitFor(() -> got[0] != null);
		assertEquals("", got[0]);
	}
}
