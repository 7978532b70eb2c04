/*
 * Shows a full-width bottom dialog with two choice rows and a cancel row, and reports the choice
 * as an integer through CreatePLessonDialoggCallback.createResult. The constructor builds the
 * views in initView, then docks the window at the bottom at the display width. The push_wait row
 * reports 4 and push_now reports 1, while cancel only dismisses. It uses the same layout as
 * CreatePLessonDialog but reports different codes.
 */
package com.calnovo.work.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.calnovo.chat.R;

public class CreateGatherPLessonDialog implements View.OnClickListener {

    private Context mContext;
    private Dialog dialog;
    /**
     * Must be set through setDialogCallback before either choice row is tapped, since onClick
     * calls it directly.
     */
    private CreatePLessonDialoggCallback dialogcallback;

    public CreateGatherPLessonDialog(Context context, WindowManager windowManager) {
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
        dialog.setContentView(R.layout.dialog_create_plesson);
        ButterKnife.bind(dialog);
        dialog.findViewById(R.id.push_wait).setOnClickListener(this);
        dialog.findViewById(R.id.push_now).setOnClickListener(this);
        dialog.findViewById(R.id.cancle).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.push_wait:
                // Each result is delivered before dismiss closes the dialog, so the receiver runs
                // while the dialog is still showing.
                dialogcallback.createResult(4);
                dismiss();
                break;
            case R.id.push_now:
                dialogcallback.createResult(1);
                dismiss();
                break;
            case R.id.cancle:
                dismiss();
                break;
        }
    }

    public void setDialogCallback(CreatePLessonDialoggCallback dialogcallback) {
        this.dialogcallback = dialogcallback;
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

    public interface CreatePLessonDialoggCallback {
        void createResult(int result);
    }
}
