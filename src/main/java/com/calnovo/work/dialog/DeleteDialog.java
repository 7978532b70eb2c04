/*
 * Shows a centred confirmation dialog at five-sixths of the display width. The constructor stores
 * the button label before initView builds the views, because initView writes that label into the
 * confirm button. The callback is checked for null, so confirming with no callback set simply
 * closes the dialog.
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
 * 删除确认弹框：str 为确认按钮文字，标题默认“确定删除”，可用 setTitle 更换；确认后回调 delete。
 */
public class DeleteDialog implements View.OnClickListener {

    private Context mContext;
    private Dialog dialog;
    private String str;
    private DeleteDialogCallback dialogcallback;
    TextView tv_delete;
    TextView tv_Title;

    /**
     * str is assigned before initView runs, since initView reads it for the confirm button text.
     */
    public DeleteDialog(Context context, WindowManager windowManager, String str) {
        this.mContext = context;
        this.str = str;
        initView();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);//居中显示
        window.setWindowAnimations(R.style.dialogAnimationStyle);//设置动画
        Display d = windowManager.getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // The multiplication happens before the integer division, so a 1080 px display gives 5400
        // / 6 = 900 px, and a 1000 px display gives 5000 / 6 = 833 px.
        p.width = d.getWidth() * 5 / 6; //宽度设置为屏幕的5/6
        window.setAttributes(p); //设置生效
    }

    public void initView() {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_delete);
        tv_delete = (TextView) dialog.findViewById(R.id.tv_delete);
        tv_Title = dialog.findViewById(butterknife.R.id.title);
        tv_delete.setText(str);
        tv_Title.setText("确定删除");
        tv_delete.setOnClickListener(this);
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(this);
    }

    /**
     * 设置提示标题
     */
    public void setTitle(String title) {
        // Works once the constructor has returned, because tv_Title is looked up in initView. It
        // overrides the default title and can be called before or after show.
        tv_Title.setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete:
                // A null callback is skipped, so a confirm with no callback set just closes the
                // dialog.
                if (dialogcallback != null) {
                    dialogcallback.delete();
                }
                dismiss();
                break;

            case R.id.tv_cancle:
                dismiss();
                break;
        }
    }

    public void setDialogCallback(DeleteDialogCallback dialogcallback) {
        this.dialogcallback = dialogcallback;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface DeleteDialogCallback {
        void delete();
    }
}
