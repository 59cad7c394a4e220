/*
 * The activity owns the camera only between onResume and onPause, and starts preview only when
 * both the camera and the preview surface exist, because either may come first. Each camera frame
 * is delivered once through a one-shot callback, so a failed decode has to re-arm it. On the first
 * frame that decodes, the text goes to the web view screen and this screen closes.
 */
package com.yd.ydbaihezhongzhi.google.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.yd.ydbaihezhongzhi.activity.MyWebViewActivity;
import com.yd.ydbaihezhongzhi.activity.R;

/**
 * 扫一扫：相机预览帧交给 zxing 解码，识别出的内容交给 MyWebViewActivity 打开（extra ZXing_Result）
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

	private Camera camera;
	private SurfaceHolder holder;
	/**
	 * Set by surfaceCreated and cleared by surfaceDestroyed; onResume uses it to know whether it
	 * can start preview now or must leave that to surfaceCreated.
	 */
	private boolean hasSurface;
	/**
	 * One reader is reused for every frame and reset after each attempt.
	 */
	private final MultiFormatReader reader = new MultiFormatReader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.capture);
		holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
		holder.addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Any failure here, including a device with no back camera where Camera.open returns null,
		// lands in the catch and shows the dialog.
		try {
			camera = Camera.open();
			// Armed before preview starts, so the first frame after startPreview reaches
			// onPreviewFrame.
			camera.setOneShotPreviewCallback(this);
			if (hasSurface) {
				startPreview();
			}
		} catch (Exception e) {
			// Kept null so onPause and surfaceCreated skip a camera that never opened.
			camera = null;
			new AlertDialog.Builder(this).setTitle("提示").setMessage("抱歉，相机出现问题，您可能需要重启设备")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Closing is the only way out of the error dialog.
							finish();
						}
					}).show();
		}
	}

	@Override
	protected void onPause() {
		// The camera is released on every pause so other apps can use it; onResume opens a fresh
		// one.
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		super.onPause();
	}

	private void startPreview() {
		try {
			// Needs a created surface, so it is only called once hasSurface is true and the camera
			// is non-null.
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder h) {
		// If the camera opened first, preview starts here; otherwise onResume starts it.
		hasSurface = true;
		if (camera != null) {
			startPreview();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder h) {
		hasSurface = false;
	}

	/** 一帧预览（NV21，前 width*height 字节为亮度）：识别出二维码/条码则打开结果，否则等下一帧 */
	@Override
	public void onPreviewFrame(byte[] data, Camera c) {
		// Frame dimensions come from the camera, so the luminance source matches whatever preview
		// size it chose.
		Camera.Size size = c.getParameters().getPreviewSize();
		try {
			// Uses the whole frame with no crop (left and top 0, full width and height) and no
			// mirroring; decode throws ReaderException when nothing is found.
			Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(data,
					size.width, size.height, 0, 0, size.width, size.height, false))));
			Toast.makeText(this, "扫描成功", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(this, MyWebViewActivity.class);
			intent.putExtra("ZXing_Result", result.getText());
			startActivity(intent);
			// Closing ensures only one result screen opens even if another frame were pending.
			finish();
		} catch (ReaderException e) {
			// The one-shot callback has been used up, so it is re-armed to receive the next frame.
			c.setOneShotPreviewCallback(this);
		} finally {
			// Runs after both success and failure so no state from one frame's decode carries into
			// the next.
			reader.reset();
		}
	}
}
