// Stand-in for the Baidu Map SDK 1.x (com.baidu.mapapi): listener of BMapManager.init for network and key errors.
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
