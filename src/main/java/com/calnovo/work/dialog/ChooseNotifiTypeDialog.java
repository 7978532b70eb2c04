/*
 * Lets the user pick a notification audience from a centered dialog. The class-teacher flag is
 * stored before initView, which wires the one-class-parent option only for a class teacher and
 * otherwise hides it with GONE so it takes no space. Each wired option calls its matching
 * DialogCallback method and then dismisses.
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

/**
 * 选择通知类型
 */

public class ChooseNotifiTypeDialog implements View.OnClickListener {
    private Dialog dialog;
    private Context mContext;
    private DialogCallback dialogcallback;
    boolean mIsClassTeacher;
    TextView mTvOneClassParent;


    public ChooseNotifiTypeDialog(Context c, WindowManager manager, boolean is_class_teacher) {
        this.mContext = c;
        this.mIsClassTeacher = is_class_teacher;
        initView();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // Integer arithmetic: a 1080 px display gives 1080 * 4 / 5 = 864 px.
        p.width = display.getWidth() * 4 / 5;    //宽度为屏幕宽度的4/5
        window.setAttributes(p);
    }

    public void initView() {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);/* 外部是否可以点击dissmiss */
        dialog.setContentView(R.layout.dialog_choose_notification_type);

        dialog.findViewById(R.id.all_teac_parent).setOnClickListener(this);
        dialog.findViewById(R.id.all_teacher).setOnClickListener(this);
        dialog.findViewById(R.id.some_teacher).setOnClickListener(this);
        mTvOneClassParent = dialog.findViewById(R.id.one_class_parent);
        if (mIsClassTeacher) {
            mTvOneClassParent.setOnClickListener(this);
        } else {
            mTvOneClassParent.setVisibility(View.GONE);
        }


    }

    @Override
    public void onClick(View v) {
        // A DialogCallback must be set before any tap, since each case calls it directly; the
        // one_class_parent case is reachable only when mIsClassTeacher was true at construction.
        switch (v.getId()) {
            case R.id.all_teac_parent:
                dialogcallback.onAllTeacherAndStuParentClick();
                dismiss();
                break;
            case R.id.all_teacher:
                dialogcallback.onAllTeacherClick();
                dismiss();
                break;
            case R.id.one_class_parent:
                dialogcallback.onOneClassParentClick();
                dismiss();
                break;
            case R.id.some_teacher:
                dialogcallback.onSomeTeacherClick();
                dismiss();
                break;
        }
    }


    public void setDialogCallback(DialogCallback dialogcallback) {
        this.dialogcallback = dialogcallback;
    }

    /**
     * Implementers supply all five methods, though the click handler above dispatches to four of
     * them.
     */
    public interface DialogCallback {
        public void onAllTeacherAndStuParentClick();

        public void onOneClassParentClick();

        public void onAllTeacherClick();

        public void onSomeTeacherClick();

        public void onBanPaiClick();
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
