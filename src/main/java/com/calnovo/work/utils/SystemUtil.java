package com.calnovo.work.utils;

import android.os.Build;

import java.util.Locale;

/**
 * Tells which phone maker's system the app runs on, for the update check.
 */
public class SystemUtil {

	public static final int SYSTEM_OTHER = 0;
	public static final int SYSTEM_HUAWEI = 1;
	public static final int SYSTEM_XIAOMI = 2;
	public static final int SYSTEM_OPPO = 3;
	public static final int SYSTEM_VIVO = 4;
	public static final int SYSTEM_MEIZU = 5;

	/**
	 * The system type from the maker (Build.MANUFACTURER): 1 Huawei/Honor, 2 Xiaomi/Redmi,
	 * 3 OPPO, 4 vivo, 5 Meizu, 0 any other.
	 */
	public static int getSystemType() {
		String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
		// contains rather than equals, so a maker string with more words still matches. A null
		// maker counts as other.
		if (maker.contains("huawei") || maker.contains("honor")) {
			return SYSTEM_HUAWEI;
		} else if (maker.contains("xiaomi") || maker.contains("redmi")) {
			return SYSTEM_XIAOMI;
		} else if (maker.contains("oppo")) {
			return SYSTEM_OPPO;
		} else if (maker.contains("vivo")) {
			return SYSTEM_VIVO;
		} else if (maker.contains("meizu")) {
			return SYSTEM_MEIZU;
		}
		return SYSTEM_OTHER;
	}
}
