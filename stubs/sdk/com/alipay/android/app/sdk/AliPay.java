// Stand-in for the Alipay SDK (com.alipay.android.app.sdk), a billing service that can't be reached here:
// pay() answers unpaid (resultStatus 6001, cancelled) unless a test's own call setPaidForTest(true) was made.
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class AliPay {
	private static boolean paid;

	public AliPay(Activity activity, Handler handler) {
	}

	public static void setPaidForTest(boolean p) {
		paid = p;
	}

	public String pay(String orderInfo) {
		if (paid) {
			return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
		}
		return "resultStatus={6001};memo={操作已经取消。};result={}";
	}
}
