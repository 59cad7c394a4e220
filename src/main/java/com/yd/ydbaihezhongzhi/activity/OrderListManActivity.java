package com.yd.ydbaihezhongzhi.activity;

/**
 * 我的订单（定制客户 access_x 使用）：与 OrderListActivity 相同
 */
public class OrderListManActivity extends OrderListActivity {
}
