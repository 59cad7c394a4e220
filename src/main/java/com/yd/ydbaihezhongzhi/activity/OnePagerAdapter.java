/*
 * Declares a public class that has no fields, constructors or methods.
 */
package com.yd.ydbaihezhongzhi.activity;

public class OnePagerAdapter {}
