/*
 * User profile record: address, payment account, card, gender, state, phone and real name are
 * settable, while email, group name, money, point, uid, key and username are read-only.
 */
package com.yd.ydbaihezhongzhi.beans;

public class UserBean {
	private String address;
	private String alipay;
	private String card;
	private String gender;
	private String email;
	private String gpname;
	/**
	 * Money and point are strings, so callers must parse them for arithmetic.
	 */
	private String money;
	private String point;
	private String state;
	/**
	 * Write-only in this class: setMessage exists but there is no getter.
	 */
	private String message;
	private String phone;
	private String truename;
	private String uid;
	/**
	 * Read-only with uid and username, so once received they cannot be changed through this bean.
	 */
	private String ukey;
	private String username;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAlipay() {
		return alipay;
	}

	public void setAlipay(String alipay) {
		this.alipay = alipay;
	}

	public String getCard() {
		return card;
	}

	public void setCard(String card) {
		this.card = card;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getEmail() {
		return email;
	}

	public String getGpname() {
		return gpname;
	}

	public String getMoney() {
		return money;
	}

	public String getPoint() {
		return point;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getTruename() {
		return truename;
	}

	public void setTruename(String truename) {
		this.truename = truename;
	}

	public String getUid() {
		return uid;
	}

	public String getUkey() {
		return ukey;
	}

	public String getUsername() {
		return username;
	}
}
