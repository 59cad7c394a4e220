package com.yd.ydbaihezhongzhi.activity;

/**
 * 支付宝商户参数，由服务器下发后写入
 */
public class Keys {
	// 合作身份者id
	public static String DEFAULT_PARTNER = "";
	// 收款支付宝账号
	public static String DEFAULT_SELLER = "";
	// 商户私钥（PKCS#8，base64）
	public static String PRIVATE = "";
	// 支付宝公钥
	public static String PUBLIC = "";
}
