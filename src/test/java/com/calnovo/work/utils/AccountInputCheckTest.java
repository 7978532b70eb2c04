/*
 * Plain JUnit tests pin the phone-number, password and password-hash checks of the account
 * screens, with no Android runtime.
 */
package com.calnovo.work.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The checks the account screens make before they send anything. */
public class AccountInputCheckTest {

    @Test
    public void mobileNumbersAreElevenDigitsFrom13To19() {
        // The two passing numbers start with 13 and 19, the edges of the allowed second digit. 12
        // fails, as do 10 and 12 digits.
        assertTrue(CheckPhoneNumHelper.isPhoneNumTrue("13800000001"));
        assertTrue(CheckPhoneNumHelper.isPhoneNumTrue("19912345678"));
        assertFalse(CheckPhoneNumHelper.isPhoneNumTrue("12800000001"));
        assertFalse(CheckPhoneNumHelper.isPhoneNumTrue("1380000000"));
        assertFalse(CheckPhoneNumHelper.isPhoneNumTrue("138000000012"));
    }

    @Test
    public void passwordsNeedLettersAndDigitsOnly() {
        // Letters and digits must both appear. All-digit, all-letter and space-containing inputs
        // are refused.
        assertTrue(PwdCheckUtil.isLetterDigit("abc123"));
        assertFalse(PwdCheckUtil.isLetterDigit("123456"));
        assertFalse(PwdCheckUtil.isLetterDigit("abcdef"));
        assertFalse(PwdCheckUtil.isLetterDigit("abc 123"));
    }

    @Test
    public void passwordHashIsLowerCaseHexMd5() {
        // The digest is expected as a fixed 32-character lowercase hex string.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Util.MD5Encode("123456", "UTF-8"));
    }
}
