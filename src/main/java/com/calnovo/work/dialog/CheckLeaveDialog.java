/*
 * Collects a written approval comment in a full-width bottom dialog and reports it with a reject
 * or approve result. A TextWatcher keeps isWrite in step with whether the field holds any text,
 * and both buttons refuse to proceed until it does, showing a short toast instead. On success the
 * trimmed text and a result code go to DialogCallback before the dialog is dismissed. show opens
 * the dialog and, 200 ms later, focuses the field and raises the soft keyboard.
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

public class CheckLeaveDialog implements View.OnClickListener {
    private Dialog dialog;
    private Context mContext;
    private DialogCallback dialogcallback;
    EditText editText;
    /**
     * True once the comment field holds at least one character; it follows raw length, so typing
     * two spaces gives length 2 and isWrite true, and the callback then receives the trimmed empty
     * string.
     */
    boolean isWrite = false;

    public CheckLeaveDialog(Context c, WindowManager manager) {
        this.mContext = c;

        initView();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnimationStyle);
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width = display.getWidth() * 1; //宽度为屏幕宽度
        window.setAttributes(p);
    }

    public void initView() {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);/* 外部是否可以点击dissmiss */
        dialog.setContentView(R.layout.dialog_check_teacher_leave);

        dialog.setCanceledOnTouchOutside(true);
        editText = dialog.findViewById(R.id.et_check_leave_detail);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed on every edit, so deleting all text sets isWrite back to false.
                if (s.length()==0) {
                    isWrite = false;
                } else {
                    isWrite = true;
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
            case R.id.tv_no:// 不同意
                if (isWrite) {
                    // Reject sends result 0 with the trimmed comment; the callback must already be
                    // set because it is called directly.
                    dialogcallback.onCheckLeaveResult(editText.getText().toString().trim(), 0);
                    dismiss();
                } else {
                    ToastUtil.toShortToast(mContext, "请输入审批意见");
                }
                break;
            case R.id.tv_yes:// 同意
                if (isWrite) {
                    // Approve sends result 1; apart from the code this branch matches the reject
                    // branch.
                    dialogcallback.onCheckLeaveResult(editText.getText().toString().trim(), 1);
                    dismiss();
                } else {
                    ToastUtil.toShortToast(mContext, "请输入审批意见");
                }
                break;
        }
    }

    public void setDialogCallback(DialogCallback dialogcallback) {
        this.dialogcallback = dialogcallback;
    }

    public interface DialogCallback {
        public void onCheckLeaveResult(String content, int result);
    }

    public void show() {
        dialog.show();
        // The focus and keyboard request runs 200 ms after dialog.show returns; Handler() binds to
        // the calling thread's Looper, so show must be called on a thread that has one, such as
        // the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the focus work if the comment field was not found in the layout.
                if (editText != null) {
                    // 设置可获得焦点
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    // 请求获得焦点
                    editText.requestFocus();
                    // 调用系统输入法
                    InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Flag 0 requests the keyboard with no extra show flags.
                    inputManager.showSoftInput(editText, 0);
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

}
