/*
 * Shows a full-width bottom dialog asking whether a weekly plan should be pushed to students or
 * only saved. The push row is visible only when the constructor's isAllot flag is true. The push
 * and save buttons each report to PushWeekWorkDialogCallback and close the dialog, while cancel
 * just closes it. The callback must be set before push or save is tapped.
 */
package com.calnovo.work.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.calnovo.chat.R;

/**
 * 周计划是否推送至学生
 */

public class PushWeekWorkDialog implements View.OnClickListener {

    private Context mContext;
    private Dialog dialog;
    boolean isAllotTeacher;

    private PushWeekWorkDialogCallback dialogcallback;

    public PushWeekWorkDialog(Context context, WindowManager wm, boolean isAllot) {
        mContext = context;
        isAllotTeacher = isAllot;
        // initView reads isAllotTeacher, so the flag must be stored before this call.
        initView();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnimationStyle); // 添加动画
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = display.getWidth(); // 宽度
        dialogWindow.setAttributes(lp);
    }

    public void initView() {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_push_week_work);
        LinearLayout ll_push=(LinearLayout)dialog.findViewById(R.id.push_ll);
        if (isAllotTeacher){
            ll_push.setVisibility(View.VISIBLE);
        }else {
            ll_push.setVisibility(View.GONE);
        }
        //推送至学生
        dialog.findViewById(R.id.push).setOnClickListener(this);
        //保存
        dialog.findViewById(R.id.save).setOnClickListener(this);
        dialog.findViewById(R.id.cancle).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.push:
                // Push reports isSave as false and save reports true, so the callback tells the
                // two choices apart by that flag alone.
                dialogcallback.createResult(false);
                dismiss();
                break;
            case R.id.save:
                dialogcallback.createResult(true);
                dismiss();
                break;
            case R.id.cancle:
                dismiss();
                break;
        }
    }

    public void setDialogCallback(PushWeekWorkDialogCallback dialogcallback) {
        this.dialogcallback = dialogcallback;
    }

    public interface PushWeekWorkDialogCallback {
        void createResult(boolean isSave);
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        // Unlike hide, dismiss removes the dialog's window; the Dialog object is kept, so show can
        // display it again.
        dialog.dismiss();
    }
}
