package com.yd.ydbaihezhongzhi.beans;

public class BusinessOrderBeans {
}
