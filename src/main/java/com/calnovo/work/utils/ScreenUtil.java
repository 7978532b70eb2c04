package com.calnovo.work.utils;

import android.content.Context;

/**
 * Screen size and dp conversion.
 */
public class ScreenUtil {

	/**
	 * dp to pixels, rounded.
	 */
	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds, e.g. 3 dp at density 1.5 gives 5.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Screen height in pixels.
	 */
	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
