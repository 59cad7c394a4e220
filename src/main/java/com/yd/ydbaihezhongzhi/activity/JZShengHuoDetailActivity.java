package com.yd.ydbaihezhongzhi.activity;

/**
 * 商家详情：与CatDetailActivity相同的界面，单独成类供HttpInterface的instanceof分支和登录返回使用
 */
public class JZShengHuoDetailActivity extends CatDetailActivity {
}
