package com.calnovo.work.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state read from the ConnectivityManager.
 */
public class NetworkHelper {

	private static NetworkInfo getNetworkInfo(Context context, int type) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// null when there is no manager or the device has no network of that type.
		return cm == null ? null : cm.getNetworkInfo(type);
	}

	/**
	 * Whether any network is connected.
	 */
	public static boolean checkNet(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		// Only the active network counts here, and it must be fully connected. The mobile and
		// Wi-Fi checks below also accept connecting.
		return info != null && info.isConnected();
	}

	/**
	 * Whether mobile data is on, i.e. the mobile network is connected or connecting.
	 */
	public static boolean isMobileDataEnable(Context context) {
		NetworkInfo info = getNetworkInfo(context, ConnectivityManager.TYPE_MOBILE);
		return info != null && info.isConnectedOrConnecting();
	}

	/**
	 * Whether Wi-Fi is connected or connecting.
	 */
	public static boolean isWifiDataEnable(Context context) {
		NetworkInfo info = getNetworkInfo(context, ConnectivityManager.TYPE_WIFI);
		return info != null && info.isConnectedOrConnecting();
	}
}
