/*
 * Wraps an Android Dialog as a full-width bottom sheet offering four reminder choices plus cancel.
 * The constructor builds the Dialog through initView first and only then fetches and sizes its
 * window, so that order must stay. Each reminder choice reports a code through DialogCallback and
 * then dismisses; cancel dismisses without any callback.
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

public class BeforeRemindDialog implements View.OnClickListener{
    private Dialog dialog;
    private Context mContext;
    private DialogCallback dialogcallback;

    public BeforeRemindDialog(Context c, WindowManager manager) {
        this.mContext=c;

        initView();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnimationStyle);
        Display display = manager.getDefaultDisplay();
        // Width is the full display width; multiplying by 1 leaves it unchanged, so a 1080 px
        // display gives 1080.
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width = display.getWidth() * 1; //宽度为屏幕宽度
        window.setAttributes(p);
    }

    public void initView( ) {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);/* 外部是否可以点击dissmiss */
        dialog.setContentView(R.layout.dialog_before_remind);


        dialog.findViewById(R.id.remind_on_time).setOnClickListener(this);
        dialog.findViewById(R.id.remind_before_five_minute).setOnClickListener(this);
        dialog.findViewById(R.id.remind_before_ten_minute).setOnClickListener(this);
        dialog.findViewById(R.id.remind_before_thirty_minute).setOnClickListener(this);
        dialog.findViewById(R.id.cancle).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // A DialogCallback must be set before any reminder tap, since each of those cases calls it
        // directly; codes follow button order: on time 0, five minutes 1, ten minutes 2, thirty
        // minutes 3.
        switch (v.getId()) {
            case R.id.remind_on_time:
                dialogcallback.onResult(0);
                dismiss();
                break;
            case R.id.remind_before_five_minute:
                dialogcallback.onResult(1);
                dismiss();
                break;
            case R.id.remind_before_ten_minute:
                dialogcallback.onResult(2);
                dismiss();
                break;
            case R.id.remind_before_thirty_minute:
                dialogcallback.onResult(3);
                dismiss();
                break;
            case R.id.cancle:
                dismiss();
                break;
        }
    }

    public void setDialogCallback(DialogCallback dialogcallback) {
        this.dialogcallback = dialogcallback;
    }

    public interface DialogCallback {
        public void onResult(int result);
    }

    public void show() {
        dialog.show();
    }

    /**
     * hide only makes the dialog invisible so show can bring it back, while dismiss removes it.
     */
    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

}
