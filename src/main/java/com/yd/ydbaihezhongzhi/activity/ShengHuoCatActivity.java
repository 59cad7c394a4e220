package com.yd.ydbaihezhongzhi.activity;

import java.util.ArrayList;

import android.app.Activity;

import com.yd.ydbaihezhongzhi.beans.ShengHuoBean;
import com.yd.ydbaihezhongzhi.model.YidongApplication;
import com.yd.ydbaihezhongzhi.tools.MyUtil;

public class ShengHuoCatActivity extends Activity {

	/**
	 * 筛选出离当前位置不超过distance米的商家（没有坐标的商家计为0.001米，总是保留）
	 */
	public static ArrayList<ShengHuoBean> getDistence(ArrayList<ShengHuoBean> list, double distance) {
		ArrayList<ShengHuoBean> result = new ArrayList<ShengHuoBean>();
		if (list == null) {
			return result;
		}
		for (ShengHuoBean bean : list) {
			double d = 0.001;
			if (bean.getMap_lat().length() > 0 && bean.getMap_lng().length() > 0) {
				d = MyUtil.gps2m(YidongApplication.App.getSelf_weidu(), YidongApplication.App.getSelf_jindu(),
						Double.parseDouble(bean.getMap_lat()), Double.parseDouble(bean.getMap_lng()));
			}
			if (d <= distance) {
				result.add(bean);
			}
		}
		return result;
	}

}
