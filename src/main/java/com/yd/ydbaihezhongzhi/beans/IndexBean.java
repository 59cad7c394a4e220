/*
 * Navigation entry holding an icon, id and name, plus a list of CustomerNavigationBean children
 * that is the only part that can be replaced.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.util.ArrayList;

public class IndexBean {
	/**
	 * Starts as an empty list, so getCustomerData returns non-null unless setCustomerData is given
	 * null.
	 */
	private ArrayList<CustomerNavigationBean> customerData = new ArrayList<CustomerNavigationBean>();
	private String icon;
	private String id_N;
	private String name;

	public ArrayList<CustomerNavigationBean> getCustomerData() {
		return customerData;
	}

	public void setCustomerData(ArrayList<CustomerNavigationBean> customerData) {
		this.customerData = customerData;
	}

	public String getIcon() {
		return icon;
	}

	public String getId_N() {
		return id_N;
	}

	public String getName() {
		return name;
	}
}
