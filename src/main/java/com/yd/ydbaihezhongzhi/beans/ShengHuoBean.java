/*
 * Merchant record with read-only strings for address, name, id, image, score, phone and
 * coordinates, plus a distance that only callers set.
 */
package com.yd.ydbaihezhongzhi.beans;

public class ShengHuoBean {
	private String address;
	private String cname;
	private String companyid;
	private String imgurl;
	private String score;
	private String telno;
	/**
	 * Latitude and longitude stay strings, so they must be parsed before any distance is computed.
	 */
	private String map_lat;
	private String map_lng;
	/**
	 * Defaults to 0.0 until setDistance is called; the class has no getter for it.
	 */
	private double distance;

	public String getAddress() {
		return address;
	}

	public String getCname() {
		return cname;
	}

	public String getCompanyid() {
		return companyid;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getScore() {
		return score;
	}

	public String getTelno() {
		return telno;
	}

	public String getMap_lat() {
		return map_lat;
	}

	public String getMap_lng() {
		return map_lng;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}
}
