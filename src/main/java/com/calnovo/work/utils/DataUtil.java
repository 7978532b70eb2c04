package com.calnovo.work.utils;

/**
 * Small helpers for showing server data.
 */
public class DataUtil {

	/**
	 * Text for display: "" for null, the text itself otherwise.
	 */
	public static String stringIsNull(String text) {
		// Callers can hand the result to setText or concatenation without a null check.
		return text == null ? "" : text;
	}
}
