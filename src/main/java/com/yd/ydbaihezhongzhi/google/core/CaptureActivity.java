package com.yd.ydbaihezhongzhi.google.core;

import android.app.Activity;

public class CaptureActivity extends Activity {
}
