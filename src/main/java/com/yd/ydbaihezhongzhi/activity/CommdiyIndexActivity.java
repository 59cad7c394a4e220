package com.yd.ydbaihezhongzhi.activity;

import android.app.Activity;

public class CommdiyIndexActivity extends Activity {
}
