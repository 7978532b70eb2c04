package com.calnovo.work.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal cache and, when storage is mounted, the
 * external cache).
 */
public class DataCleanManager {

	/**
	 * Total size of the cache folders, formatted like "1.2MB".
	 */
	public static String getTotalCacheSize(Context context) throws Exception {
		long size = getFolderSize(context.getCacheDir());
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			// getExternalCacheDir() can give null. getFolderSize and deleteContents treat null as
			// an empty folder.
			size += getFolderSize(context.getExternalCacheDir());
		}
		return getFormatSize(size);
	}

	/**
	 * Deletes everything inside the cache folders (the folders themselves stay).
	 */
	public static void clearAllCache(Context context) {
		deleteContents(context.getCacheDir());
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			deleteContents(context.getExternalCacheDir());
		}
	}

	private static void deleteContents(File dir) {
		if (dir == null || !dir.isDirectory()) {
			return;
		}
		File[] children = dir.listFiles();
		if (children == null) {
			return;
		}
		for (File child : children) {
			if (child.isDirectory()) {
				// A folder is emptied before its own delete, because File.delete fails on a folder
				// that isn't empty. Failed deletes are ignored, so files that can't be deleted
				// just stay.
				deleteContents(child);
			}
			child.delete();
		}
	}

	/**
	 * Bytes in a folder and all its sub-folders; 0 for null.
	 */
	public static long getFolderSize(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		if (!file.isDirectory()) {
			return file.length();
		}
		long size = 0;
		// listFiles() gives null when the folder can't be read, and such a folder counts as 0
		// bytes.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += getFolderSize(child);
			}
		}
		return size;
	}

	/**
	 * Bytes as text with at most two decimals: "512B", "1.5KB", "1.2MB", "2GB".
	 */
	public static String getFormatSize(double size) {
		String[] units = {"B", "KB", "MB", "GB", "TB"};
		int unit = 0;
		// Division stops at TB, so larger sizes stay in TB. For example, 1572864 bytes is divided
		// by 1024 twice, giving 1.5, so "1.5MB".
		while (size >= 1024 && unit < units.length - 1) {
			size /= 1024;
			unit++;
		}
		// Bytes get no decimals. stripTrailingZeros turns 2.00 into "2", so 2147483648 bytes gives
		// "2GB".
		BigDecimal value = new BigDecimal(size).setScale(unit == 0 ? 0 : 2, BigDecimal.ROUND_HALF_UP);
		String text = value.stripTrailingZeros().toPlainString();
		return text + units[unit];
	}
}
