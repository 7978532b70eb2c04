package com.calnovo.work.utils;

/**
 * Checks mainland China mobile numbers.
 */
public class CheckPhoneNumHelper {

	/**
	 * Whether the text is a mobile number: 11 digits, starting with 1 and then 3 to 9. null is
	 * not.
	 */
	public static boolean isPhoneNumTrue(String phoneNum) {
		// matches() needs the whole text to fit, so spaces, a "+86" prefix or a twelfth digit
		// fail.
		return phoneNum != null && phoneNum.matches("1[3-9][0-9]{9}");
	}
}
