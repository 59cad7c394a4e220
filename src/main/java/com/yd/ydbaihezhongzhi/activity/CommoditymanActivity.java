package com.yd.ydbaihezhongzhi.activity;

/**
 * 商品详情（定制客户 access_x 使用）：与 CommodityDetailActivity 相同，立即购买后的订单在 OrderListManActivity 中查看
 */
public class CommoditymanActivity extends CommodityDetailActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.activity_commodityman;
	}
}
