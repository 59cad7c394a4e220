/*
 * Public fields: Rules starts as an empty list, and Points stays null until assigned.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class CashRuleBean implements Serializable {
	public ArrayList<CashBean> Rules = new ArrayList<CashBean>();
	public PointsBeans Points;
}
