/*
 * Shows a full-width bottom dialog with a single input field and two buttons, each of which
 * submits the trimmed text through DialogCallback.onScore with its own type code. The constructor
 * builds the views in initView, then docks the window at the bottom at the display width. A text
 * watcher records in isDataTrue whether the field holds any characters. onClick submits and
 * dismisses only when it does, and otherwise shows a short toast. show raises the dialog and,
 * after a delay, focuses the field and opens the soft keyboard.
 */
package com.calnovo.work.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.calnovo.chat.R;
import com.calnovo.work.utils.ToastUtil;

public class OndutyMsgDialog implements View.OnClickListener {

    private Context mContext;
    private Dialog dialog;
    private DialogCallback dialogcallback;
    EditText editText;

    /**
     * Starts false so that tapping either button before typing shows the toast instead of
     * submitting.
     */
    boolean isDataTrue = false;

    public OndutyMsgDialog(Context context, WindowManager windowManager) {
        this.mContext = context;
        initView();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//以底部显示，且通过下面代码使它横向填充。
        window.setWindowAnimations(R.style.dialogAnimationStyle);//设置动画
        Display d = windowManager.getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth(); //宽度设置为屏幕
        window.setAttributes(p); //设置生效
    }

    public void initView() {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_create_onduty_msg);
        dialog.setCanceledOnTouchOutside(true);
        editText = dialog.findViewById(R.id.et_score);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the length is checked, so text made only of spaces counts as present, and
                // the trimmed value sent to the callback can then be empty.
                if (s.length() == 0) {
                    isDataTrue = false;
                } else {
                    isDataTrue = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialog.findViewById(R.id.tv_no).setOnClickListener(this);
        dialog.findViewById(R.id.tv_yes).setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_no:
                if (isDataTrue) {
                    // tv_no reports type 1 and tv_yes reports type 2, and both send the same
                    // trimmed text.
                    dialogcallback.onScore(editText.getText().toString().trim(), 1);
                    dismiss();
                } else {
                    ToastUtil.toShortToast(mContext, "请输入分数");
                }

                break;
            case R.id.tv_yes:
                if (isDataTrue) {
                    dialogcallback.onScore(editText.getText().toString().trim(), 2);
                    dismiss();
                } else {
                    ToastUtil.toShortToast(mContext, "请输入分数");
                }
                break;
        }
    }

    public void setDialogCallback(DialogCallback dialogcallback) {
        this.dialogcallback = dialogcallback;
    }

    public void show() {
        dialog.show();
        // The 200 ms delay lets the dialog finish appearing before the field takes focus and the
        // keyboard is requested.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //执行弹出后的动作
                if (editText != null) {
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                    InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editText, 0);
                }
            }
        }, 200);
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface DialogCallback {
        void onScore(String score,int type);
    }
}
