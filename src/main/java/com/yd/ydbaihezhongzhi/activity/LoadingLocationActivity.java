/*
 * Gets the device location through the Baidu map SDK, stores latitude and longitude on the shared
 * application object, then asks the server for a token and, after that, for app settings. Replies
 * come back on mHandler, where msg.what tells them apart: 11 for the token and 1 for the settings.
 * The settings reply picks the next screen, which is opened before this activity finishes. One
 * BMapManager, kept on the application object, is created, started, stopped and destroyed across
 * the lifecycle methods here.
 */
package com.yd.ydbaihezhongzhi.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapView;
import com.elfin.jsonparse.JsonObjectParse;
import com.yd.ydbaihezhongzhi.R;
import com.yd.ydbaihezhongzhi.beans.LoadingBean;
import com.yd.ydbaihezhongzhi.http.HttpInterface;
import com.yd.ydbaihezhongzhi.model.YidongApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadingLocationActivity extends MapActivity implements View.OnClickListener {
	private LoadingLocationActivity mActivity;
	private MapView mapView;
	private LocationListener mLocationListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Holds this activity so the anonymous listener and handler can pass it as a context.
		mActivity = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_location);
		mapView = (MapView) findViewById(R.id.mapview);

		YidongApplication app = (YidongApplication) this.getApplication();
		// Built only when absent, because onDestroy sets the field to null.
		if (app.mBMapManager == null) {
			app.mBMapManager = new BMapManager(getApplication());
			app.mBMapManager.init("YOUR_BAIDU_MAP_KEY", new YidongApplication.MyGeneralListener());
		}
		app.mBMapManager.start();
		super.initMapActivity(app.mBMapManager);
		
		// init mLocationListener 设置监听器方法，在MapActivity生命周期中(比如onResume中)
		mLocationListener = new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				if (location != null) {
					YidongApplication.App.setSelf_weidu(location.getLatitude());
					YidongApplication.App.setSelf_jindu(location.getLongitude());
					Log.w("location", location.getLatitude() + "----" + location.getLongitude());
					//启动走access_id
					HttpInterface.getToken(mActivity, mHandler, 1, 11,YidongApplication.App.getAccess_id(),YidongApplication.App.getAccess_key());
				}
			}
		};	}

	@Override
	protected void onPause() {
		// unregister the location-listener
		YidongApplication app = (YidongApplication) this.getApplication();
		// Removing the listener here stops new token requests while the activity is paused.
		app.mBMapManager.getLocationManager().removeUpdates(mLocationListener);

		app.mBMapManager.stop();

		super.onPause();
	}
	
	@Override
	protected void onResume() {
		YidongApplication app = (YidongApplication) this.getApplication();
		if (app.mBMapManager == null) {
			app.mBMapManager = new BMapManager(getApplication());
			app.mBMapManager.init("YOUR_BAIDU_MAP_KEY", new YidongApplication.MyGeneralListener());
		}
		app.mBMapManager.start();

		// register location listener
		if (mLocationListener != null) {
			app.mBMapManager.getLocationManager().requestLocationUpdates(mLocationListener);
		}

		app.mBMapManager.start();

		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		// Stops, destroys and clears the shared manager, so a later onCreate or onResume builds a
		// fresh one.
		if (YidongApplication.App.mBMapManager != null) {
			YidongApplication.App.mBMapManager.stop();
			YidongApplication.App.mBMapManager.destroy();
			YidongApplication.App.mBMapManager = null;
		}
		
		super.onDestroy();
	}
	@Override
	public void onClick(View v) {
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}
	
	Handler mHandler = new Handler(){  
        public void handleMessage(Message msg) {
        	// The reply body arrives in the message bundle under "msg". When it is null or empty,
        	// a toast is shown and neither case runs.
        	String content = msg.getData().getString("msg");
        	if(content==null||content.equals("")){
        		Toast.makeText(mActivity, "信息为空", Toast.LENGTH_LONG).show();
        	}else{
        		switch(msg.what){
        		//获取appid和token
        		case 11:
        			try {
        				// getString throws when a key is missing; the catch below then skips the
        				// app_get request.
        				JSONObject jsonObject=new JSONObject(content);
        				String appid=jsonObject.getString("appid");
        				String token=jsonObject.getString("token");
        				// Empty values leave any appid or token already stored unchanged.
        				if(appid!=null&&appid.length()>0){
        					YidongApplication.App.setAppid(appid);
        				}
        				if(token!=null&&token.length()>0){
        					YidongApplication.App.setToken(token);
        				}
        				// 请求app_get
        				HttpInterface.app_get(mActivity, mHandler, 1, 1);
        			} catch (Exception e) {
        				e.printStackTrace();
        			}
        			break;
        		case 1:
        			try {
        				JSONObject object=new JSONObject(content);
        				JsonObjectParse jp=new JsonObjectParse(object.toString(),LoadingBean.class);
        				LoadingBean bean = (LoadingBean) jp.getObj();

            			// A non-empty qingurl opens QingViewActivity with that URL. Otherwise the
            			// web_app string resource decides: "isnowebapp" opens LoadingActivity and
            			// any other value opens MyWebViewActivity. Each path calls finish so Back
            			// does not return to this screen.
            			if (bean.getQingurl().length() > 0) {
            				Intent intent = new Intent(mActivity, QingViewActivity.class);
            				intent.putExtra("qingurl", bean.getQingurl());
            				startActivity(intent);
            				finish();
            			} else {
            				if(getResources().getString(R.string.web_app).equals("isnowebapp")){
            					Intent intent_login = new Intent(mActivity, LoadingActivity.class);
            					startActivity(intent_login);
            					finish();
            				}else{
            					Intent intent = new Intent(mActivity, MyWebViewActivity.class);
                				startActivity(intent);
                				finish();
            				}
            			}
        			} catch (JSONException e) {
        				e.printStackTrace();
        			}
            		break;
                    
        		}
        	}
        }  
    };
}
