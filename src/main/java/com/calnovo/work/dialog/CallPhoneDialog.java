/*
 * Presents a full-width bottom dialog that displays one phone number and offers copy, call and
 * cancel. The number passed to the constructor is stored before initView so it can be written into
 * the phone_num text view. Copy and call notify a CallPhoneDialogCallback whose methods take no
 * argument, so the receiver must already hold the number; every action ends by dismissing.
 */
package com.calnovo.work.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calnovo.chat.R;

public class CallPhoneDialog implements View.OnClickListener {
    private Dialog dialog;
    private Context mContext;
    TextView mTv_phone_num;
    private CallPhoneDialogCallback dialogcallback;
    private String mPhoneNum;

    public CallPhoneDialog(Context c, WindowManager manager, String phoneNum) {
        this.mContext = c;
        this.mPhoneNum = phoneNum;
        initView();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnimationStyle);
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // Multiplying by 1 keeps the full display width, so a 720 px display stays 720.
        p.width = display.getWidth() * 1; //宽度为屏幕宽度
        window.setAttributes(p);
    }

    public void initView() {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);/* 外部是否可以点击dissmiss */
        dialog.setContentView(R.layout.dialog_phone);

        mTv_phone_num = dialog.findViewById(R.id.phone_num);
        mTv_phone_num.setText(mPhoneNum);

        dialog.findViewById(R.id.copy).setOnClickListener(this);
        dialog.findViewById(R.id.call_phone).setOnClickListener(this);
        dialog.findViewById(R.id.cancle).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Copy and call invoke the callback without checking it, so setDialogCallback must run
        // before those buttons are tapped; cancel only dismisses.
        switch (v.getId()) {
            case R.id.copy:
                dialogcallback.copy();
                dismiss();
                break;
            case R.id.call_phone:
                dialogcallback.callPhone();
                dismiss();
                break;
            case R.id.cancle:
                dismiss();
                break;
        }
    }

    public void setDialogCallback(CallPhoneDialogCallback dialogcallback) {
        this.dialogcallback = dialogcallback;
    }

    public interface CallPhoneDialogCallback {
        public void copy();

        public void callPhone();
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

}
