/*
 * Shows one image and its title from the "imgurl" and "title" extras. Back closes the screen, and
 * share calls HttpInterface.getIndexShare only when the application holds a style bean. A message
 * with what==37 calls share with type 2 and the "bid_n" and "id_n" extras.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.AsyncImageLoader;

/**
 * 查看图片：整张图片和标题，可分享
 */
public class AlbumShowActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected int getLayoutId() {
		return R.layout.album_show;
	}

	@Override
	protected int getTitleLayout() {
		return 0;
	}

	@Override
	protected int getTitleType() {
		return 1;
	}

	@Override
	protected void initUI() {
		((TextView) findViewById(R.id.head_title)).setText(getIntent().getStringExtra("title"));
		AsyncImageLoader.ShowView(getIntent().getStringExtra("imgurl"), (ImageView) findViewById(R.id.img));
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.share).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Any clicked view other than back is treated as share, since only these two views get
		// this listener.
		if (v.getId() == R.id.back) {
			finish();
		} else if (YidongApplication.App.getStyleBean() != null) {
			HttpInterface.getIndexShare(this);
		}
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		if (msg.what == 37) {
			share(2, getIntent().getStringExtra("bid_n"), getIntent().getStringExtra("id_n"));
		}
	}
}
