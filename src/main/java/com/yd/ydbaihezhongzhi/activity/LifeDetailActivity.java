package com.yd.ydbaihezhongzhi.activity;

/**
 * 旧版生活信息详情：与CatDetailActivity相同的界面，单独成类供HttpInterface的instanceof分支使用
 */
public class LifeDetailActivity extends CatDetailActivity {
}
