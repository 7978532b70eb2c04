/*
 * Shows a bottom confirmation sheet with one confirm button and one cancel button. The window is
 * sized to the display width once initView has created the dialog. Confirming calls createResult
 * with no arguments and then closes the sheet; cancel or an outside touch closes it silently. This
 * class does no work on confirm beyond calling the callback.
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
 * 提交我的教案前的确认弹框，确认后回调 createResult。
 */
public class CreateMyPLessonDialog implements View.OnClickListener {

    private Context mContext;
    private Dialog dialog;
    private CreateMyPLessonDialoggCallback dialogcallback;

    /**
     * initView must come first: the window adjustments below read dialog.getWindow().
     */
    public CreateMyPLessonDialog(Context context, WindowManager windowManager) {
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
        dialog.setContentView(R.layout.dialog_create_my_plesson);
        dialog.findViewById(R.id.push_now).setOnClickListener(this);
        dialog.findViewById(R.id.cancle).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm id reaches the callback. The callback must already be set, because it
        // is called without a null check.
        switch (v.getId()) {
            case R.id.push_now:
                dialogcallback.createResult();
                dismiss();
                break;
            case R.id.cancle:
                dismiss();
                break;
        }
    }

    /**
     * Replaces any earlier callback; only the most recent one is called on confirm.
     */
    public void setDialogCallback(CreateMyPLessonDialoggCallback dialogcallback) {
        this.dialogcallback = dialogcallback;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface CreateMyPLessonDialoggCallback {
        void createResult();
    }
}
