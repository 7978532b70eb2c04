/*
 * Shows or hides the soft keyboard for one EditText through the InputMethodManager system service.
 */
package com.calnovo.chat.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘的打开和关闭
 */
public class KeyboardUtil {

    /**
     * 打开软键盘
     *
     * @param mEditText 输入框
     * @param mContext  上下文
     */
    public static void openKeybord(EditText mEditText, Context mContext) {
        // Focus is requested first because the input method is shown for the focused view.
        // SHOW_IMPLICIT marks the request as not made directly by the user.
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 关闭软键盘
     *
     * @param mEditText 输入框
     * @param mContext  上下文
     */
    public static void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes through the view's window token, so the EditText must be attached to a
        // window; flags 0 put no condition on the hide.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }
}
