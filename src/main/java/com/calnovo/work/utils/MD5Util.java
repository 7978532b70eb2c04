package com.calnovo.work.utils;

import java.security.MessageDigest;

/**
 * MD5 digests as 32 lower-case hex digits.
 */
public class MD5Util {

	private static final char[] HEX = "0123456789abcdef".toCharArray();

	/**
	 * MD5 of the text's bytes in the given charset (the platform default when null or empty), as
	 * lower-case hex; null if the charset is unknown.
	 */
	public static String MD5Encode(String origin, String charsetname) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// A null origin throws in getBytes and ends in the catch, so null is returned.
			byte[] bytes = (charsetname == null || charsetname.length() == 0)
					? origin.getBytes() : origin.getBytes(charsetname);
			byte[] digest = md.digest(bytes);
			char[] out = new char[digest.length * 2];
			for (int i = 0; i < digest.length; i++) {
				// Each byte becomes two digits, high nibble first. The mask drops the sign bits
				// the shift brings in, e.g. byte -91 gives "a5".
				out[i * 2] = HEX[(digest[i] >> 4) & 0x0f];
				out[i * 2 + 1] = HEX[digest[i] & 0x0f];
			}
			return new String(out);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
