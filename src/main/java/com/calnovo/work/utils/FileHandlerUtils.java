/*
 * Each kind check passes its list of extensions to one shared suffix test, which matches the end
 * of the trimmed, lowercased path.
 */
package com.calnovo.work.utils;

import java.util.Locale;

/**
 * File kinds by the extension of a file name or path (any case); false for null.
 */
public class FileHandlerUtils {

	private static boolean hasSuffix(String path, String... suffixes) {
		if (path == null) {
			return false;
		}
		// Locale.ROOT keeps lowercasing independent of the device language, so " Photo.JPG "
		// becomes "photo.jpg" and matches "jpg".
		String p = path.trim().toLowerCase(Locale.ROOT);
		for (String suffix : suffixes) {
			// The dot is added so a bare name such as "mydoc" is not taken for a Word file.
			if (p.endsWith("." + suffix)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isWord(String path) {
		return hasSuffix(path, "doc", "docx");
	}

	public static boolean isExcel(String path) {
		return hasSuffix(path, "xls", "xlsx");
	}

	public static boolean isPPT(String path) {
		return hasSuffix(path, "ppt", "pptx");
	}

	public static boolean isPdf(String path) {
		return hasSuffix(path, "pdf");
	}

	public static boolean isTxt(String path) {
		return hasSuffix(path, "txt");
	}

	public static boolean isPic(String path) {
		return hasSuffix(path, "jpg", "jpeg", "png", "gif", "bmp", "webp");
	}

	public static boolean isZip(String path) {
		return hasSuffix(path, "zip", "rar", "7z");
	}

	public static boolean isVideo(String path) {
		return hasSuffix(path, "mp4", "3gp", "avi", "mov", "mkv", "flv", "wmv", "rmvb");
	}
}
