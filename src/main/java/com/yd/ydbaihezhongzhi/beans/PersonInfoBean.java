package com.yd.ydbaihezhongzhi.beans;

/**
 * Holds no state or behavior.
 */
public class PersonInfoBean {
}
