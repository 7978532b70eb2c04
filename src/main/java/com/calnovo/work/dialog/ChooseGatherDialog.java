/*
 * Builds its dialog in initView before the constructor moves the window to the bottom and
 * stretches it to the display width, so those two steps must stay in that order. Each action
 * button reports a fixed int through the single onResult method, and the receiver switches on that
 * number. Cancel and an outside touch close the sheet without any report.
 */
package com.calnovo.work.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calnovo.chat.R;

/**
 * 组长打开批注稿时的选择：查看批注回调 3，整合教案回调 4。
 */
public class ChooseGatherDialog implements View.OnClickListener {
    private Dialog dialog;
    private Context mContext;
    private CallPhoneDialogCallback dialogcallback;

    public ChooseGatherDialog(Context c, WindowManager manager) {
        this.mContext = c;
        initView();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnimationStyle);
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width = display.getWidth(); //宽度为屏幕宽度
        window.setAttributes(p);
    }

    /**
     * Only three ids get this listener, so onClick never sees any other view.
     */
    public void initView() {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_choose_gather);
        dialog.findViewById(R.id.check_postil).setOnClickListener(this);
        dialog.findViewById(R.id.gather_plesson).setOnClickListener(this);
        dialog.findViewById(R.id.cancle).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The receiver only ever gets 3 or 4. In both cases the callback is invoked before the
        // dialog closes.
        switch (v.getId()) {
            case R.id.check_postil:
                //查看批注
                dialogcallback.onResult(3);
                dismiss();
                break;
            case R.id.gather_plesson:
                //整合教案
                dialogcallback.onResult(4);
                dismiss();
                break;
            case R.id.cancle:
                dismiss();
                break;
        }
    }

    /**
     * Needed before show: both action branches call the callback with no null check, and the field
     * stays null until this is called.
     */
    public void setDialogCallback(CallPhoneDialogCallback dialogcallback) {
        this.dialogcallback = dialogcallback;
    }

    public interface CallPhoneDialogCallback {
        void onResult(int resultCode);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
