package com.calnovo.work.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Wi-Fi state, scan results and the connected network, read from the WifiManager.
 */
public class WifiSupport {

	private static WifiManager getWifiManager(Context context) {
		// The application context is used for the service, so it holds no activity.
		return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}

	/**
	 * Whether Wi-Fi is switched on.
	 */
	public static boolean isOpenWifi(Context context) {
		WifiManager wm = getWifiManager(context);
		return wm != null && wm.isWifiEnabled();
	}

	/**
	 * The latest scan results; an empty list when there are none.
	 */
	public static List<ScanResult> getWifiScanResult(Context context) {
		WifiManager wm = getWifiManager(context);
		List<ScanResult> results = wm == null ? null : wm.getScanResults();
		return results == null ? new ArrayList<ScanResult>() : results;
	}

	/**
	 * The network Wi-Fi is connected to (SSID, BSSID...), null when not connected.
	 */
	public static WifiInfo getConnectedWifiInfo(Context context) {
		WifiManager wm = getWifiManager(context);
		// Checked first, so with Wi-Fi off null is returned without reading connection info.
		if (wm == null || !wm.isWifiEnabled()) {
			return null;
		}
		WifiInfo info = wm.getConnectionInfo();
		// Network id -1 means no configured network is in use. A null BSSID means no access point
		// is associated.
		if (info == null || info.getNetworkId() == -1 || info.getBSSID() == null) {
			return null;
		}
		return info;
	}

	/**
	 * Signal strength of an RSSI (dBm) in bars: 4 from -55, 3 from -66, 2 from -77, 1 from -88,
	 * 0 below.
	 */
	public static int getLevel(int rssi) {
		// Thresholds are 11 dBm apart, e.g. -70 dBm gives 2 bars.
		if (rssi >= -55) {
			return 4;
		} else if (rssi >= -66) {
			return 3;
		} else if (rssi >= -77) {
			return 2;
		} else if (rssi >= -88) {
			return 1;
		}
		return 0;
	}
}
