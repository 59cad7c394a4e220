/*
 * Shows the merchant's QR code. onCreate starts getQr with tag 50, and initUI shows the company
 * name when a business bean is set. myHandleMessage reads the "url" field of the reply, draws it
 * as a QR bitmap through MyUtil.Create2DCode and shows the link as text.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 商户二维码
 *
 */
public class BsQrActivity extends BaseActivity implements OnClickListener {

	/**
	 * Holds this same instance, which is used as the request's context.
	 */
	private BsQrActivity mActivity;
	private ImageView qrImg;
	private TextView linkTxt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		// showProgress comes before the request so that the tag 50 reply can close it.
		showProgress();
		HttpInterface.getQr(mActivity, mHandler, 1, 50);
	}

	@Override
	protected void initUI() {
		TextView back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(this);
		((TextView) findViewById(R.id.head_title)).setText("商户二维码");
		qrImg = (ImageView) findViewById(R.id.qr);
		linkTxt = (TextView) findViewById(R.id.link);
		if (YidongApplication.App.getBsBean() != null) {
			((TextView) findViewById(R.id.cname)).setText(YidongApplication.App.getBsBean().getCname());
		}
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		// Progress closes only for tag 50. A JSON failure, including a reply without "url", and a
		// QR encoding failure each show their own toast.
		if (msg.what == 50) {
			closeProgress();
			try {
				String url = new JSONObject(content).getString("url");
				qrImg.setImageBitmap(MyUtil.Create2DCode(url));
				linkTxt.setText(url);
			} catch (JSONException e) {
				e.printStackTrace();
				makeToast("获取二维码失败!");
			} catch (WriterException e) {
				e.printStackTrace();
				makeToast("生成二维码出错了");
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back) {
			finish();
		}
	}

	@Override
	protected int getTitleType() {
		return 1;
	}

	@Override
	protected int getTitleLayout() {
		return 0;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.bsqr;
	}
}
