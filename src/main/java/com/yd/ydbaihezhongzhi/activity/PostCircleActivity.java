/*
 * Form for posting a new topic with a title, content and up to four pictures to the circle passed
 * in the intent. The photo button offers the camera (request 1) or the gallery (request 2).
 * onActivityResult saves each returned picture as a JPEG in the cache directory, shows it in the
 * next free image slot and records its path. Submit checks the text fields, pads the paths to
 * four, and posts them with the user id, the group id and the saved city. myHandleMessage treats
 * State "0" as success and goes back to GroupListActivity.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.yd.ydbaihezhongzhi.beans.CircleBeans;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发表新话题：标题、内容和最多四张图片（拍照或从相册选择），发到当前圈子
 */
public class PostCircleActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Same object as this; used inside the anonymous dialog listener, where this would be the
	 * listener.
	 */
	private PostCircleActivity mActivity;
	private EditText titleEdit, contentEdit;
	/**
	 * Four fixed slots; photos.size() is always the index of the next empty slot, and the limit of
	 * 4 in onClick keeps that index in range.
	 */
	private ImageView[] imgs = new ImageView[4];
	/** 已选图片的本地文件 */
	private ArrayList<String> photos = new ArrayList<String>();
	private CircleBeans cBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		// The "id" extra holds the whole CircleBeans; the header title and the gid sent on submit
		// both come from it.
		cBean = (CircleBeans) getIntent().getSerializableExtra("id");
		((TextView) findViewById(R.id.head_title)).setText("发表话题：" + cBean.getTitle());
	}

	@Override
	protected void initUI() {
		titleEdit = (EditText) findViewById(R.id.titleEditText);
		contentEdit = (EditText) findViewById(R.id.et_content);
		imgs[0] = (ImageView) findViewById(R.id.image1);
		imgs[1] = (ImageView) findViewById(R.id.image2);
		imgs[2] = (ImageView) findViewById(R.id.image3);
		imgs[3] = (ImageView) findViewById(R.id.image4);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.photo).setOnClickListener(this);
		findViewById(R.id.submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.photo:
			// The limit is checked before the chooser opens, so a fifth picture is never
			// requested.
			if (photos.size() >= 4) {
				makeToast("最多只能上传4张图片");
				break;
			}
			new AlertDialog.Builder(mActivity).setTitle("添加图片")
					.setItems(new String[] { "拍照", "从相册选择" }, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (which == 0) {
								// A capture intent without an output Uri returns only a small
								// thumbnail bitmap in the "data" extra, which is what
								// onActivityResult reads for request 1.
								startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
							} else {
								startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
							}
						}
					}).show();
			break;
		case R.id.submit:
			String title = titleEdit.getText().toString().trim();
			String content = contentEdit.getText().toString().trim();
			if (title.length() == 0) {
				makeToast("请输入标题");
			} else if (content.length() == 0) {
				makeToast("请输入内容");
			} else {
				// Always four entries, blank when unused: with two photos this is {p0, p1, "",
				// ""}.
				String[] up = new String[4];
				for (int i = 0; i < 4; i++) {
					up[i] = i < photos.size() ? photos.get(i) : "";
				}
				// The city is read from the "area" preferences and is "" if none was saved.
				HttpInterface.postCircle(mActivity, mHandler, 2, 1, YidongApplication.App.getCurrentBean().getUid(), "",
						content, title, cBean.getGid(), up[0], up[1], up[2], up[3],
						getSharedPreferences("area", MODE_PRIVATE).getString("city", ""));
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or a result with no Intent adds nothing.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		try {
			// Request 1 takes the camera bitmap from the extras; any other code decodes the
			// returned gallery Uri.
			Bitmap bm = requestCode == 1 ? (Bitmap) data.getExtras().get("data") : decode(data.getData());
			// The time stamp plus the slot index keeps file names distinct.
			File f = new File(getCacheDir(), "post" + System.currentTimeMillis() + "_" + photos.size() + ".jpg");
			FileOutputStream out = new FileOutputStream(f);
			bm.compress(Bitmap.CompressFormat.JPEG, 80, out);
			out.close();
			// The bitmap goes into imgs[photos.size()] before the path is added, so the slot index
			// matches the new path's position in photos.
			imgs[photos.size()].setImageBitmap(bm);
			photos.add(f.getPath());
		} catch (Exception e) {
			e.printStackTrace();
			makeToast("图片读取失败");
		}
	}

	/** 读取相册图片，长边缩小到约 800 像素 */
	private Bitmap decode(Uri uri) throws IOException {
		BitmapFactory.Options o = new BitmapFactory.Options();
		// First pass reads only the width and height, without allocating pixels.
		o.inJustDecodeBounds = true;
		InputStream in = getContentResolver().openInputStream(uri);
		BitmapFactory.decodeStream(in, null, o);
		in.close();
		// Integer division gives the sample size: a 3264x2448 picture gives 3264/800 = 4, decoded
		// at about 816x612; anything under 800 gives 0, raised to 1.
		o.inSampleSize = Math.max(1, Math.max(o.outWidth, o.outHeight) / 800);
		o.inJustDecodeBounds = false;
		in = getContentResolver().openInputStream(uri);
		Bitmap bm = BitmapFactory.decodeStream(in, null, o);
		in.close();
		return bm;
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String result = msg.getData().getString("msg");
		// Ignores empty replies and any message whose what is not 1.
		if (result == null || result.length() == 0 || msg.what != 1) {
			return;
		}
		try {
			// optString returns "" when State is missing, so that case falls into the failure
			// toast.
			if (new JSONObject(result).optString("State").equals("0")) {
				makeToast("发表成功");
				Intent intent = new Intent(mActivity, GroupListActivity.class);
				// Reuses the incoming extras and adds the circle as "bean"; CLEAR_TOP brings back
				// an existing GroupListActivity instead of stacking another.
				Bundle b = getIntent().getExtras();
				b.putSerializable("bean", cBean);
				intent.putExtras(b);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			} else {
				makeToast("发表失败，请稍后再试~");
			}
		} catch (JSONException e) {
			e.printStackTrace();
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
		return R.layout.activity_post_circle;
	}
}
