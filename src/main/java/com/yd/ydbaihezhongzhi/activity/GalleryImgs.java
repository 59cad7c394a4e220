/*
 * Shows a product's images in a horizontal Gallery. onCreate reads the cid extra, requests the
 * image list under message code 42, and attaches an ImageAdapter that starts empty. When the
 * response arrives, myHandleMessage parses each JSON element into an ImgBean, appends the beans to
 * the adapter and refreshes it. getView then loads each image URL asynchronously into a fixed-size
 * ImageView. Long-pressing an item opens a one-entry context menu whose selection toasts the
 * item's position.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;
import android.provider.Contacts;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.beans.ImgBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.BaseActivity;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.AsyncImageLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 橱窗
 */
public class GalleryImgs extends BaseActivity {
	private GalleryImgs mActivity;
	private Gallery gallery;
	private String img;
	private Gallery gallery1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		img = this.getIntent().getStringExtra("img");
		String cid = this.getIntent().getStringExtra("cid");
		// 获取商品图片集合
		HttpInterface.getPhoto(mActivity, mHandler, 1, 42, cid);

		// The adapter is attached here, so myHandleMessage can later cast gallery.getAdapter() to
		// ImageAdapter.
		gallery = (Gallery) findViewById(R.id.gallery);
		gallery.setAdapter(new ImageAdapter(this));

		// Registering the gallery makes long presses call onCreateContextMenu, and the resulting
		// menu info carries the pressed position.
		registerForContextMenu(gallery);

		Cursor c = getContentResolver().query(Contacts.People.CONTENT_URI, null,
				null, null, null);
		startManagingCursor(c);
		new SimpleCursorAdapter(this, android.R.layout.simple_gallery_item, c, new String[] { Contacts.People.NAME },
						new int[] { android.R.id.text1 });

		gallery1 = (Gallery) findViewById(R.id.gallery1);

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {

		menu.add("Action");
	}

	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// For an AdapterView the menu info is an AdapterContextMenuInfo, whose position is the
		// index of the long-pressed item.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		Toast.makeText(this, "Longpress: " + info.position, Toast.LENGTH_SHORT)
				.show();
		return true;
	}

	@Override
	protected void initUI() {

	}

	public class ImageAdapter extends BaseAdapter {
		private Context mContext;
		int mGalleryItemBackground;
		private ImageView imageView;
		public ArrayList<ImgBean> Datas = new ArrayList<ImgBean>();

		public ImageAdapter(Context c) 
		{
			mContext = c;

			// Reads the first attribute of the Gallery1 styleable from the activity theme as the
			// item background resource, or 0 if unset; the TypedArray is recycled right after, as
			// the framework requires.
			TypedArray a = obtainStyledAttributes(R.styleable.Gallery1);
			mGalleryItemBackground = a.getResourceId(0, 0);
			a.recycle();
		}

		@SuppressWarnings("deprecation")
		public int getCount() 
		{
			return Datas.size();
		}

		public Object getItem(int position)
		{
			return Datas.get(position);
		}

		public long getItemId(int position)
		{
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			ImgBean bean = Datas.get(position);
			// A new ImageView is built on every call; convertView is not reused.
			imageView = new ImageView(mContext);
			AsyncImageLoader loader = YidongApplication.AsyncImageLoader;
			// 异步加载图片
			AsyncImageLoader.ShowMark(bean.getImgurl(), imageView);

			// Each item is stretched to fill a 300 by 400 pixel cell regardless of the image's
			// aspect ratio.
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setLayoutParams(new Gallery.LayoutParams(300, 400));
			imageView.setBackgroundResource(mGalleryItemBackground);
			return imageView;
		}
	}

	@Override
	protected int getTitleType() 
	{
		return 0;
	}

	@Override
	protected int getTitleLayout() 
	{
		return 0;
	}

	@Override
	protected int getLayoutId() 
	{
		return R.layout.imgs;
	}

	@Override
	protected void myHandleMessage(Message msg) 
	{
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		// An empty payload shows an empty toast and closes the progress indicator.
		if(content.equals(""))
		{
			makeToast(content);
			closeProgress();
		}
		else
		{
			JSONArray array;
			JSONObject obj;
			switch (msg.what) 
			{
				case 42:// 获取商品图片集合
					closeProgress();
					try 
					{
						array = new JSONArray(content);
						// An empty array leaves the gallery unchanged.
						if (array.length() > 0) 
						{
							for (int i = 0; i < array.length(); i++) 
							{
								obj = array.getJSONObject(i);
								JsonObjectParse parse = new JsonObjectParse(obj.toString(),ImgBean.class);
								ImgBean indexhot = (ImgBean) parse.getObj();
								// hDatas is a field, not a local, so beans from every code-42
								// response accumulate in it, and the whole list is appended to the
								// adapter each time.
								hDatas.add(indexhot);
							}
							((ImageAdapter) gallery.getAdapter()).Datas.addAll(hDatas);
							((ImageAdapter) gallery.getAdapter()).notifyDataSetChanged();
						}
					} 
					catch (JSONException e) 
					{
						// A parse error partway through the array keeps the beans already added to
						// hDatas but skips the adapter update, so nothing from this response is
						// shown.
						e.printStackTrace();
						makeToast("数据出错!");
					}
					break;
			}
		}
	}
	/**
	 * Holds every ImgBean parsed by myHandleMessage; it is never cleared in this class.
	 */
	ArrayList<ImgBean> hDatas = new ArrayList<ImgBean>();
}
