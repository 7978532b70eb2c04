package com.calnovo.work.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with the public key the server hands out (modulus and public exponent).
 */
public class RSAUtils {

	public static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

	/**
	 * Builds the public key from the modulus and exponent text. Both are read as decimal when the
	 * modulus is all decimal digits, and as hex (an optional 0x is dropped) otherwise, so a hex
	 * exponent "10001" and a decimal "65537" both work. null if the key cannot be built.
	 */
	public static RSAPublicKey getPublicKey(String modulus, String exponent) {
		try {
			String m = strip(modulus);
			String e = strip(exponent);
			// The modulus alone decides the radix, and the exponent is read in that same radix.
			int radix = m.matches("[0-9]+") ? 10 : 16;
			RSAPublicKeySpec spec = new RSAPublicKeySpec(new BigInteger(m, radix), new BigInteger(e, radix));
			return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(spec);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static String strip(String value) {
		// A null value throws here, and getPublicKey then returns null.
		String v = value.trim();
		if (v.startsWith("0x") || v.startsWith("0X")) {
			v = v.substring(2);
		}
		return v;
	}

	/**
	 * Encrypts the UTF-8 bytes of data with RSA/ECB/PKCS1Padding. Data longer than one block
	 * (key bytes - 11) is cut into blocks that are encrypted one by one and joined; the result is
	 * Base64 without line breaks.
	 */
	public static String encryptByPublicKey(String data, RSAPublicKey publicKey) throws Exception {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, publicKey);
		// Key length in whole bytes, e.g. a 1024-bit modulus gives 128.
		int keyBytes = (publicKey.getModulus().bitLength() + 7) / 8;
		// PKCS#1 v1.5 padding takes at least 11 bytes of each block, so a 128-byte key carries 117
		// bytes of data per block.
		int blockSize = keyBytes - 11;
		byte[] input = data.getBytes("UTF-8");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Each block yields keyBytes of output, so 300 input bytes with a 1024-bit key make 3
		// blocks and 384 bytes before Base64. Empty data runs no block and returns an empty
		// string.
		for (int offset = 0; offset < input.length; offset += blockSize) {
			int len = Math.min(blockSize, input.length - offset);
			out.write(cipher.doFinal(input, offset, len));
		}
		return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}
}
