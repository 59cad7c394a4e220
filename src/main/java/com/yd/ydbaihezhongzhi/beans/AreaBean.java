/*
 * Province entry holding its regions as DiQuBean items.
 */
package com.yd.ydbaihezhongzhi.beans;

import java.util.ArrayList;

public class AreaBean {
	private String id_N;
	private String prov;
	/**
	 * Starts empty, so getRegions returns a non-null list unless setRegions(null) is called.
	 */
	private ArrayList<DiQuBean> regions = new ArrayList<DiQuBean>();

	/**
	 * id_N can be set but has no getter.
	 */
	public void setId_N(String id_N) {
		this.id_N = id_N;
	}

	public String getProv() {
		return prov;
	}

	public void setProv(String prov) {
		this.prov = prov;
	}

	public ArrayList<DiQuBean> getRegions() {
		return regions;
	}

	public void setRegions(ArrayList<DiQuBean> regions) {
		this.regions = regions;
	}
}
