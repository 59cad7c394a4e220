package com.yd.ydbaihezhongzhi.activity;

import android.app.Activity;

public class XinxiIndexActivity extends Activity {
}
