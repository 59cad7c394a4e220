/*
 * Business profile record, not Serializable. Address, email, postno, telno, cat, content, region
 * and cname can be read and set; catname, secret, uuid and truename can only be read.
 */
package com.yd.ydbaihezhongzhi.beans;

public class BussinessBean {
	private String address;
	private String email;
	private String postno;
	private String telno;
	private String cat;
	/**
	 * Setting cat leaves catname unchanged, since nothing here keeps the two in step.
	 */
	private String catname;
	private String content;
	private String region;
	private String cname;
	/**
	 * secret and uuid have no setters, so none of these methods can change them.
	 */
	private String secret;
	private String uuid;
	private String truename;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPostno() {
		return postno;
	}

	public void setPostno(String postno) {
		this.postno = postno;
	}

	public String getTelno() {
		return telno;
	}

	public void setTelno(String telno) {
		this.telno = telno;
	}

	public String getCat() {
		return cat;
	}

	public void setCat(String cat) {
		this.cat = cat;
	}

	public String getCatname() {
		return catname;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getCname() {
		return cname;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

	public String getSecret() {
		return secret;
	}

	public String getUuid() {
		return uuid;
	}

	public String getTruename() {
		return truename;
	}
}
