/*
 * One cash-back level with read-only A_Money, R_Scale and T_Price strings; MySpinnerAdapter shows
 * T_Price "100" as 累计消费满100元.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.io.Serializable;

public class CashBean implements Serializable {
	private String A_Money;
	private String R_Scale;
	private String T_Price;

	public String getA_Money() {
		return A_Money;
	}

	public String getR_Scale() {
		return R_Scale;
	}

	public String getT_Price() {
		return T_Price;
	}
}
