package com.yd.ydbaihezhongzhi.activity;

import android.app.Activity;

public class YuyueActivity extends Activity {
}
