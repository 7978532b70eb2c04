package com.calnovo.work.utils;

/**
 * Password rules.
 */
public class PwdCheckUtil {

	/**
	 * Whether the password is made of letters and digits only and holds at least one of each.
	 * The length (6 or more) is checked by the screen before.
	 */
	public static boolean isLetterDigit(String password) {
		// The look-aheads need one digit and one letter. The class rejects any other character,
		// spaces and non-ASCII letters included.
		return password != null && password.matches("(?=.*[0-9])(?=.*[a-zA-Z])[a-zA-Z0-9]+");
	}
}
