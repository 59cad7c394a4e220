package com.yd.ydbaihezhongzhi.activity;

import android.app.Activity;

public class ModificationPasswordActivity extends Activity {
}
