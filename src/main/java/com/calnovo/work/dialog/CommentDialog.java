/*
 * Shows a full-width bottom dialog with copy, delete and cancel rows, and passes the chosen action
 * to a DialogCallback. The constructor builds the dialog and its click wiring in initView, then
 * docks the window at the bottom. Callers set the callback, may toggle the delete row, and then
 * call show. Copy and delete each run the callback before dismissing, while cancel only dismisses.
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

public class CommentDialog implements View.OnClickListener {

    private Context mContext;
    private Dialog dialog;
    /**
     * Must be set through setDialogCallback before copy or delete is tapped, since onClick calls
     * it directly.
     */
    private DialogCallback dialogcallback;
    TextView mTvDelete;

    public CommentDialog(Context context, WindowManager windowManager) {
        this.mContext = context;
        initView();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//以底部显示，且通过下面代码使它横向填充。
        window.setWindowAnimations(R.style.dialogAnimationStyle);//设置动画
        Display d = windowManager.getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // With bottom gravity, a width equal to the display width (for example 1080 pixels on a
        // 1080-wide display) makes the panel span edge to edge.
        p.width = d.getWidth(); //宽度设置为屏幕
        window.setAttributes(p); //设置生效

    }

    public void initView() {
        dialog = new Dialog(mContext, R.style.comment_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_comment);
        dialog.findViewById(R.id.copy).setOnClickListener(this);
        mTvDelete =  dialog.findViewById(R.id.delete);
        mTvDelete.setOnClickListener(this);
        dialog.findViewById(R.id.cancle).setOnClickListener(this);

    }

    /**
     * 不显示删除按钮
     */
    public void setDeleteGone(){
        // GONE removes the row from layout, so the remaining rows close up with no blank gap.
        mTvDelete.setVisibility(View.GONE);
    }
    /**
     * 显示删除按钮
     */
    public void setDeleteVisi(){
        mTvDelete.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.copy:
                // The callback runs before dismiss, while the dialog is still on screen.
                dialogcallback.copy();
                dismiss();
                break;
            case R.id.delete:
                dialogcallback.delete();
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

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface DialogCallback {
        void copy();
        void delete();
    }
}
