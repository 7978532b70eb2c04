// Stand-in for VerificationCodeInputView of the vciv library (com.wynsbin.vciv), which no registry
// serves. The app only binds it (ForgetPswInputPhoneActivity) and calls nothing on it, so this is
// just the input itself: a row of single-digit boxes built in code.
package com.wynsbin.vciv;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * {@link #BOX_COUNT} one-digit boxes; typing moves on to the next box and deleting in an empty box
 * goes back to the previous one.
 */
public class VerificationCodeInputView extends LinearLayout {

    public static final int BOX_COUNT = 4;

    private final EditText[] boxes = new EditText[BOX_COUNT];

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    /**
     * Here the box count is fixed at BOX_COUNT and attrs is read for nothing. The library takes
     * the count and box styles from XML attributes and reports the finished code through a
     * listener.
     */
    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                context.getResources().getDisplayMetrics());
        for (int i = 0; i < BOX_COUNT; i++) {
            final int index = i;
            final EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0 && index + 1 < BOX_COUNT) {
                        boxes[index + 1].requestFocus();
                    }
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && box.length() == 0 && index > 0) {
                        boxes[index - 1].setText("");
                        boxes[index - 1].requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(gap, 0, gap, 0);
            boxes[i] = box;
            addView(box, lp);
        }
    }
}
